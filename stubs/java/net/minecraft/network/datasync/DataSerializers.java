// Stand-in for Minecraft 1.12.2's DataSerializers (stubs/): only what this project calls.
package net.minecraft.network.datasync;

import com.google.common.base.Optional;

import java.util.UUID;

public class DataSerializers {
    public static final DataSerializer<Optional<UUID>> field_187203_m = new DataSerializer<Optional<UUID>>() {};
}
