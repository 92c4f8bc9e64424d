// Stand-in for Minecraft 1.12.2's EntityEquipmentSlot (stubs/).
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"), OFFHAND(Type.HAND, 1, 5, "offhand"), FEET(Type.ARMOR, 0, 1, "feet"),
    LEGS(Type.ARMOR, 1, 2, "legs"), CHEST(Type.ARMOR, 2, 3, "chest"), HEAD(Type.ARMOR, 3, 4, "head");

    private final Type slotType;
    private final int index;
    private final String name;

    /**
     * slotIndex is dropped here; the game's enum keeps it for its slot-index getter.
     */
    EntityEquipmentSlot(Type slotType, int index, int slotIndex, String name) {
        this.slotType = slotType;
        this.index = index;
        this.name = name;
    }

    public Type func_188453_a() {
        return slotType;
    }

    /** Index within its type's list: armour FEET 0 .. HEAD 3; hands MAINHAND 0, OFFHAND 1. */
    public int func_188454_b() {
        return index;
    }

    public String func_188450_d() {
        return name;
    }

    public enum Type {
        HAND, ARMOR
    }
}
