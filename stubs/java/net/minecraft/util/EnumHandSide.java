// Stand-in for Minecraft 1.12.2's EnumHandSide (stubs/).
package net.minecraft.util;

public enum EnumHandSide {
    LEFT, RIGHT
}
