// Stand-in for Minecraft 1.12.2's DataParameter (stubs/): a key in an entity's data manager.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.id = id;
    }

    public int func_187155_a() {
        return id;
    }
}
