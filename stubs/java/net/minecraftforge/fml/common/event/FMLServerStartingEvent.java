// Stand-in for FML's FMLServerStartingEvent (stubs/): only what this project calls.
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    public FMLServerStartingEvent(MinecraftServer server) {
    }
}
