// Stand-in for Minecraft 1.12.2's CreativeTabs (stubs/): only what this project calls.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs {
    /** Every tab made, in order, as the creative inventory shows them. */
    public static final List<CreativeTabs> TABS = new ArrayList<>();
    private final String tabLabel;

    public CreativeTabs(String label) {
        this.tabLabel = label;
        TABS.add(this);
    }

    public String func_78013_b() {
        return tabLabel;
    }

    public abstract ItemStack func_78016_d();

    /** Every registered item's stacks for this tab. */
    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : Item.field_150901_e) item.func_150895_a(this, items);
    }
}
