// Stand-in for Minecraft 1.12.2's FoodStats (stubs/): food level, saturation and exhaustion.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class FoodStats {
    private int field_75127_a = 20;
    private float field_75125_b = 5.0F;
    private float field_75126_c;

    public void func_75122_a(int food, float saturationModifier) {
        this.field_75127_a = Math.min(food + field_75127_a, 20);
        this.field_75125_b = Math.min(field_75125_b + food * saturationModifier * 2.0F, field_75127_a);
    }

    public void func_151686_a(ItemFood food, ItemStack stack) {
        func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
    }

    /** Exhaustion past 4 costs a point of saturation, or of food when there is none. */
    public void func_75118_a(EntityPlayer player) {
        // Unlike vanilla, which also heals a well-fed player and starves an empty one here, this
        // stub only spends exhaustion, and it lowers food even on Peaceful.
        if (field_75126_c > 4.0F) {
            field_75126_c -= 4.0F;
            if (field_75125_b > 0.0F) field_75125_b = Math.max(field_75125_b - 1.0F, 0.0F);
            else field_75127_a = Math.max(field_75127_a - 1, 0);
        }
    }

    public int func_75116_a() {
        return field_75127_a;
    }

    public int getFoodLevel() {
        return func_75116_a();
    }

    public float func_75115_e() {
        return field_75125_b;
    }

    public float getSaturationLevel() {
        return func_75115_e();
    }

    public boolean func_75121_c() {
        return field_75127_a < 20;
    }

    public void func_75113_a(float exhaustion) {
        this.field_75126_c = Math.min(field_75126_c + exhaustion, 40.0F);
    }
}
