/*
 * Replacement body for ProcedurePowerIncreaseOnKeyPressed.executeProcedure. It reads is_pressed,
 * entity and world from the dependency map. Only when world.field_72995_K is false does it run a
 * single action, chosen by the first match in this fixed order: a jutsu item in the main hand,
 * then the off hand; an active Byakugan, then Golden Byakugan; a Sharingan helmet with an
 * EntitySusanooBase from func_184187_bx; then the Rinneganraba, Biju cloak, Rinnegan and Tenseigan
 * handling. The two Byakugan branches act on key press; all others act on release.
 */
package net.zentevo.hooklib.hooks;

import java.util.Map;

import net.elrilor.gui.overlay.OverlayGoldenByakuganView;
import net.elrilor.item.ItemGoldenByakugan;
import net.elrilor.item.ItemRinneganRaba;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.narutomod.entity.EntityBijuManager;
import net.narutomod.entity.EntitySusanooBase;
import net.narutomod.gui.overlay.OverlayByakuganView;
import net.narutomod.item.ItemBijuCloak;
import net.narutomod.item.ItemByakugan;
import net.narutomod.item.ItemJutsu;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.item.ItemSharingan;
import net.narutomod.item.ItemTenseigan;
import net.narutomod.procedure.ProcedurePowerIncreaseOnKeyPressed;
import net.narutomod.procedure.ProcedureSusanoo;
import net.zentevo.hooklib.asm.Hook;
import net.zentevo.hooklib.asm.ReturnCondition;

public class HookProcedurePowerIncreaseOnKeyPressed {
	@Hook(returnCondition=ReturnCondition.ALWAYS)
    public static void executeProcedure(ProcedurePowerIncreaseOnKeyPressed procedureClass, Map<String, Object> dependencies) {
        // The checks stop at the first missing key and print it to standard error. Nothing else
        // runs, so a missing world is reported only when is_pressed and entity are present.
        if (dependencies.get("is_pressed") == null) {
            System.err.println("Failed to load dependency is_pressed for procedure PowerPressed!");
        } else if (dependencies.get("entity") == null) {
            System.err.println("Failed to load dependency entity for procedure PowerPressed!");
        } else if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure PowerPressed!");
        } else {
            // is_pressed is unboxed from a Boolean; a map value of another type fails this cast
            // with a ClassCastException.
            boolean is_pressed = (Boolean) dependencies.get("is_pressed");
            Entity entity = (Entity) dependencies.get("entity");
            World world = (World) dependencies.get("world");
            double path = 0.0D;
            ItemStack helmet = ItemStack.field_190927_a;
            ItemStack itemmainhand = ItemStack.field_190927_a;
            ItemStack itemoffhand = ItemStack.field_190927_a;

            if (!world.field_72995_K) {
                // Only an EntityPlayer gets a helmet, taken from index 3 of field_70460_b, and
                // every other entity keeps ItemStack.field_190927_a. Hand stacks come from
                // func_184614_ca and func_184592_cb only for an EntityLivingBase.
                helmet = entity instanceof EntityPlayer ? ((EntityPlayer) entity).field_71071_by.field_70460_b.get(3) : ItemStack.field_190927_a;
                itemmainhand = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
                itemoffhand = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184592_cb() : ItemStack.field_190927_a;
                // The main hand wins over the off hand, so with jutsu items in both hands only the
                // main-hand one switches. Because this is an else-if chain, holding a jutsu item
                // blocks every helmet branch below it.
                if (itemmainhand.func_77973_b() instanceof ItemJutsu.Base) {
                    if (!is_pressed) {
                        ItemJutsu.Base.switchNextJutsu(itemmainhand, (EntityLivingBase) entity);
                    }
                } else if (itemoffhand.func_77973_b() instanceof ItemJutsu.Base) {
                    if (!is_pressed) {
                        ItemJutsu.Base.switchNextJutsu(itemoffhand, (EntityLivingBase) entity);
                    }
                } else if (helmet.func_77973_b() == new ItemStack(ItemByakugan.helmet, 1).func_77973_b() && entity.getEntityData().func_74767_n("byakugan_activated")) {
                    if (is_pressed) {
                        // Each press lowers byakugan_fov by 1.0, with no lower bound in this code,
                        // so 70.0 becomes 69.0. The new value is sent as a float through
                        // OverlayByakuganView.sendCustomData.
                        entity.getEntityData().func_74780_a("byakugan_fov", entity.getEntityData().func_74769_h("byakugan_fov") - 1.0D);
                        OverlayByakuganView.sendCustomData(entity, true, (float) entity.getEntityData().func_74769_h("byakugan_fov"));
                    }
                } else if (helmet.func_77973_b() == new ItemStack(ItemGoldenByakugan.helmet, 1).func_77973_b() && entity.getEntityData().func_74767_n("golden_byakugan_activated")) {
                    if (is_pressed) {
                        // Same as the Byakugan branch, but it uses golden_byakugan_fov and
                        // OverlayGoldenByakuganView.
                        entity.getEntityData().func_74780_a("golden_byakugan_fov", entity.getEntityData().func_74769_h("golden_byakugan_fov") - 1.0D);
                        OverlayGoldenByakuganView.sendCustomData(entity, true, (float) entity.getEntityData().func_74769_h("golden_byakugan_fov"));
                    }
                } else if (helmet.func_77973_b() instanceof ItemSharingan.Base && entity.func_184187_bx() instanceof EntitySusanooBase) {
                    if (!is_pressed) {
                        ProcedureSusanoo.upgrade((EntityPlayer) entity);
                    }
                } else if (helmet.func_77973_b() != new ItemStack(ItemRinnegan.helmet, 1).func_77973_b() && helmet.func_77973_b() != new ItemStack(ItemTenseigan.helmet, 1).func_77973_b()) {
                    if (helmet.func_77973_b() == new ItemStack(ItemRinneganRaba.helmet, 1).func_77973_b()) {
                        if (!is_pressed) {
                            // which_path is read from the helmet's tag, or -1.0 without a tag, and
                            // then advanced by one. No tag gives 0, 2.0 gives 3, and 5.0 gives 6,
                            // which wraps to 0, so the path stays within 0 to 5.
                            path = (helmet.func_77942_o() ? helmet.func_77978_p().func_74769_h("which_path") : -1.0D) + 1.0D;
                            if (path > 5.0D) {
                                path = 0.0D;
                            }
                            // stack is the same object taken from field_70460_b, so the tag set
                            // through func_77982_d, when func_77942_o is false, and the path
                            // written below land on the worn stack itself.
                            ItemStack stack = helmet;
                            if (!stack.func_77942_o()) {
                                stack.func_77982_d(new NBTTagCompound());
                            }
                            stack.func_77978_p().func_74780_a("which_path", path);
                            // The message key is chattext.rinnegan.path followed by the integer
                            // path, so path 3 gives chattext.rinnegan.path3; the key is passed to
                            // I18n.func_74838_a.
                            if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K) {
                                ((EntityPlayer) entity).func_146105_b(new TextComponentString(I18n.func_74838_a(String.format("chattext.rinnegan.path%d", (int) path))), true);
                            }
                        }
                    } else if (helmet.func_77973_b() == new ItemStack(ItemBijuCloak.helmet, 1).func_77973_b()
                            && (entity instanceof EntityPlayer ? ((EntityPlayer) entity).field_71071_by.field_70460_b.get(2) : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemBijuCloak.body, 1).func_77973_b()
                            && (entity instanceof EntityPlayer ? ((EntityPlayer) entity).field_71071_by.field_70460_b.get(1) : ItemStack.field_190927_a).func_77973_b() == new ItemStack(ItemBijuCloak.legs, 1).func_77973_b() && !is_pressed) {
                        // Runs only on release, and only when helmet and indexes 2 and 1 of the
                        // player's field_70460_b hold the ItemBijuCloak helmet, body and legs
                        // items.
                        EntityBijuManager.increaseCloakLevel((EntityPlayer) entity);
                    }
                } else if (!is_pressed) {
                    // Reached on key release for a Rinnegan or Tenseigan helmet; it cycles
                    // which_path and sends the same message exactly as the ItemRinneganRaba branch
                    // above does.
                    path = (helmet.func_77942_o() ? helmet.func_77978_p().func_74769_h("which_path") : -1.0D) + 1.0D;
                    if (path > 5.0D) {
                        path = 0.0D;
                    }
                    ItemStack stack = helmet;
                    if (!stack.func_77942_o()) {
                        stack.func_77982_d(new NBTTagCompound());
                    }
                    stack.func_77978_p().func_74780_a("which_path", path);
                    if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K) {
                        ((EntityPlayer) entity).func_146105_b(new TextComponentString(I18n.func_74838_a(String.format("chattext.rinnegan.path%d", (int) path))), true);
                    }
                }
            }
        }
    }
}
