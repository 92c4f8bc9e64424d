// Stand-in for Minecraft 1.12.2's InventoryPlayer (stubs/): main 36 (hotbar 0-8), armour 4 (0 feet .. 3 head), off hand 1.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> armorInventory = field_70460_b;
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    /**
     * A separate field here, so setting it does not change the selected slot, which reads only
     * field_70461_c; in Minecraft both names are one field.
     */
    public int currentItem;
    public EntityPlayer field_70458_d;
    public EntityPlayer player;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = this.player = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /** Index across main (0-35), armour (36-39) and off hand (40). */
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        func_70299_a(index, stack);
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    private boolean canMerge(ItemStack existing, ItemStack stack) {
        return !existing.func_190926_b() && existing.func_77969_a(stack) && ItemStack.func_77970_a(existing, stack)
                && existing.func_77985_e() && existing.func_190916_E() < existing.func_77976_d();
    }

    /** The slot holding a stack this one can join: selected slot, off hand, then main. */
    private int storeItemStack(ItemStack stack) {
        if (canMerge(func_70301_a(field_70461_c), stack)) return field_70461_c;
        if (canMerge(func_70301_a(40), stack)) return 40;
        for (int i = 0; i < field_70462_a.size(); i++) if (canMerge(field_70462_a.get(i), stack)) return i;
        return -1;
    }

    /** Puts as much as fits in one slot; returns the count left over. */
    private int storePartialItemStack(ItemStack stack) {
        int slot = storeItemStack(stack);
        if (slot < 0) slot = func_70447_i();
        if (slot < 0) return stack.func_190916_E();
        ItemStack existing = func_70301_a(slot);
        if (existing.func_190926_b()) {
            existing = stack.func_77946_l();
            existing.func_190920_e(0);
            func_70299_a(slot, existing);
        }
        // Capped only by the item's stack size here; Minecraft also caps at the inventory's limit
        // of 64.
        int move = Math.min(stack.func_190916_E(), stack.func_77976_d() - existing.func_190916_E());
        existing.func_190917_f(move);
        return stack.func_190916_E() - move;
    }

    /** Adds the stack (its count goes down by what was taken); false when nothing fit. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        int count;
        do {
            count = stack.func_190916_E();
            stack.func_190920_e(storePartialItemStack(stack));
        } while (stack.func_190916_E() > 0 && stack.func_190916_E() < count);
        if (stack.func_190916_E() == before && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    public boolean addItemStackToInventory(ItemStack stack) {
        return func_70441_a(stack);
    }

    /** Any stack of the same item and damage. */
    public boolean func_70431_c(ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories)
            for (ItemStack s : list) if (!s.func_190926_b() && s.func_77969_a(stack)) return true;
        return false;
    }

    /** Empties the slot holding this very stack. */
    public void func_184437_d(ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories)
            for (int i = 0; i < list.size(); i++)
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.field_190927_a);
                    return;
                }
    }

    /** Each stack's onUpdate, then each worn piece's onArmorTick. */
    public void func_70429_k() {
        for (NonNullList<ItemStack> list : allInventories)
            for (int i = 0; i < list.size(); i++)
                if (!list.get(i).func_190926_b()) list.get(i).func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
        for (int i = 0; i < field_70460_b.size(); i++) {
            ItemStack stack = field_70460_b.get(i);
            if (!stack.func_190926_b()) stack.func_77973_b().onArmorTick(field_70458_d.field_70170_p, field_70458_d, stack);
        }
    }
}
