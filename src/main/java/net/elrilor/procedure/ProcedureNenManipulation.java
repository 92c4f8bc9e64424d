/*
 * Gives a player a one-shot Nen Manipulation charge, stored in the NBT of the main-hand stack, and
 * spends it when a hit lands. executeProcedure checks a per-stack cooldown and spends chakra, then
 * writes the active flag, the start time and a new cooldown onto that stack. onEntityAttack is
 * registered on the Forge bus in the constructor and sees every hurt event. It applies the effects
 * when the damage comes from a player holding the chains item, or from a chain projectile whose
 * shooter holds it. The flag is read only from the chains item, so a charge written onto any other
 * held stack never triggers.
 */
package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemChains;
import net.elrilor.item.ItemScarletEyes;
import net.elrilor.potion.PotionManipulated;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.narutomod.Chakra;

@ElementsElrilorMod.ModElement.Tag
public class ProcedureNenManipulation extends ElementsElrilorMod.ModElement {

    /**
     * A boolean read by the hurt handler; activation sets it true, and a hit that is not thrown
     * clears it.
     */
    public static final String MANIPULATION_ACTIVE_KEY = "nen_manipulation_active";
    public static final String MANIPULATION_START_TIME_KEY = "nen_manipulation_start_time";
    /**
     * Holds an absolute world time in ticks, not a duration; activation is refused until the world
     * clock passes it.
     */
    public static final String COOLDOWN_KEY = "manipulationcd";

    public ProcedureNenManipulation(ElementsElrilorMod instance) {
        super(instance, 120);
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("entity") == null || dependencies.get("world") == null) {
            System.err.println("Failed to load dependency entity or world for procedure NenManipulation!");
            return;
        }

        Entity entity = (Entity) dependencies.get("entity");
        World world = (World) dependencies.get("world");

        if (!(entity instanceof EntityPlayer))
            return;

        EntityPlayer player = (EntityPlayer) entity;
        ItemStack heldItem = player.func_184614_ca();

        // Adds an empty tag first, so the reads and writes below have a compound to work on.
        if (!heldItem.func_77942_o()) {
            heldItem.func_77982_d(new NBTTagCompound());
        }

        NBTTagCompound nbt = heldItem.func_77978_p();
        // A stack that never had this key reads 0, so its first activation passes the check.
        double cooldown = nbt.func_74769_h(COOLDOWN_KEY);

        if (world.func_72820_D() <= cooldown) {
            sendCooldownMessage(player, world, cooldown);
            return;
        }

        double chakraUsage = ItemScarletEyes.getManipulatorNenChakraUsage(player);

        // Nothing is written to the stack when consume fails, so a failed attempt starts no
        // cooldown.
        if (!Chakra.pathway(player).consume(chakraUsage)) {
            Chakra.pathway(player).warningDisplay();
            return;
        }

        nbt.func_74757_a(MANIPULATION_ACTIVE_KEY, true);
        nbt.func_74780_a(MANIPULATION_START_TIME_KEY, world.func_72820_D());
        // 12000 ticks is ten minutes at 20 ticks per second; the start time is written here but
        // never read in this class.
        nbt.func_74780_a(COOLDOWN_KEY, world.func_72820_D() + 12000);

        player.func_146105_b(new TextComponentString("Nen Manipulation activated!"), true);
    }

    @SubscribeEvent
    public void onEntityAttack(LivingHurtEvent event) {
        Entity source = event.getSource().func_76346_g();
        Entity target = event.getEntity();

        if (!(target instanceof EntityLivingBase)) {
            return;
        }

        EntityLivingBase targetEntity = (EntityLivingBase) target;

        if (source instanceof EntityPlayer) {
            EntityPlayer attacker = (EntityPlayer) source;
            ItemStack heldItem = attacker.func_184614_ca();

            // Melee path: the attacker must hold the chains item, with a tag, in the main hand.
            if (heldItem.func_77973_b() == ItemChains.block && heldItem.func_77942_o()) {
                NBTTagCompound nbt = heldItem.func_77978_p();

                if (nbt.func_74767_n(MANIPULATION_ACTIVE_KEY)) {
                    applyNenEffects(attacker, targetEntity, nbt);

                    // A plain hit spends the charge, but it is kept while the stack is flagged as
                    // thrown, so it can fire again.
                    if (!isThrown(heldItem)) {
                        nbt.func_74757_a(MANIPULATION_ACTIVE_KEY, false);
                    }
                }
            }
        }

        // Projectile path: the chain entity itself is the damage source, and the charge is looked
        // up on its shooter's main hand.
        if (source instanceof ItemChains.EntityCustom) {
            ItemChains.EntityCustom chainEntity = (ItemChains.EntityCustom) source;
            Entity shooter = chainEntity.getShooter();

            if (shooter instanceof EntityPlayer) {
                EntityPlayer attacker = (EntityPlayer) shooter;
                ItemStack heldItem = attacker.func_184614_ca();

                if (heldItem.func_77973_b() == ItemChains.block && heldItem.func_77942_o()) {
                    NBTTagCompound nbt = heldItem.func_77978_p();

                    if (nbt.func_74767_n(MANIPULATION_ACTIVE_KEY)) {
                        applyNenEffects(attacker, targetEntity, nbt);

                        if (isThrown(heldItem)) {
                            nbt.func_74757_a("UseThrownModel", true);
                        } else {
                            nbt.func_74757_a(MANIPULATION_ACTIVE_KEY, false);
                        }
                    }
                }
            }
        }
    }

    private boolean isThrown(ItemStack stack) {
        return stack.func_77942_o() && stack.func_77978_p().func_74767_n("UseThrownModel");
    }

    /**
     * Each effect lasts 200 ticks (10 seconds); amplifier 2 is level III and amplifier 1 is level
     * II.
     */
    private void applyNenEffects(EntityPlayer attacker, EntityLivingBase targetEntity, NBTTagCompound nbt) {
        targetEntity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 2));
        targetEntity.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 200, 1));
        targetEntity.func_70690_d(new PotionEffect(PotionManipulated.potion, 200, 1));

        attacker.func_146105_b(new TextComponentString("Nen Manipulation triggered!"), true);
    }

    private static void sendCooldownMessage(EntityPlayer player, World world, double cooldown) {
        // Example: a cooldown of 12400 at time 12000 leaves 400 ticks, shown as 20 seconds; the
        // int cast drops any partial second.
        int cooldownRemaining = (int) ((cooldown - world.func_72820_D()) / 20);

        player.func_146105_b(new TextComponentTranslation("chattext.cooldown.formatted", cooldownRemaining), true);
    }
}
