// Stand-in for Minecraft 1.12.2's RangedAttribute (stubs/): an attribute kept within bounds.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public class RangedAttribute implements IAttribute {
    private final String unlocalizedName;
    private final double defaultValue;
    private final double minimumValue;
    private final double maximumValue;

    /**
     * The parent is ignored here; Minecraft keeps it.
     */
    public RangedAttribute(@Nullable IAttribute parent, String name, double defaultValue, double min, double max) {
        if (min > max) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (defaultValue < min || defaultValue > max) throw new IllegalArgumentException("Default value cannot be outside the bounds!");
        this.unlocalizedName = name;
        this.defaultValue = defaultValue;
        this.minimumValue = min;
        this.maximumValue = max;
    }

    /**
     * The flag is ignored here; Minecraft stores it.
     */
    public RangedAttribute func_111112_a(boolean watch) {
        return this;
    }

    @Override
    public String func_111108_a() {
        return unlocalizedName;
    }

    @Override
    public double func_111109_a(double value) {
        return Math.min(Math.max(value, minimumValue), maximumValue);
    }

    @Override
    public double func_111110_b() {
        return defaultValue;
    }
}
