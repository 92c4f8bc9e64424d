// Stand-in for Minecraft 1.12.2's DataSerializer (stubs/): the value type of a DataParameter.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
    default DataParameter<T> func_187161_a(int id) {
        return new DataParameter<>(id, this);
    }
}
