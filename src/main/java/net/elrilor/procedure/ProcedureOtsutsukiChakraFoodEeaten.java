/*
 * Runs on the server when a player eats the Otsutsuki chakra food, and chooses between a reward
 * and a penalty by the helmet worn. A Byakugan in the head slot gives a brief effect, and any
 * other head item brings heavy damage and a lasting effect. A player can then get a 20% chance at
 * an owned golden Byakugan, the golden advancement and a toast sound. That chance needs the
 * Byakugan-opened advancement, the Byakugan worn, no golden advancement yet and no golden Byakugan
 * in the inventory. Because the reward also needs the Byakugan worn, only the healed branch can
 * lead to it.
 */
package net.elrilor.procedure;

import java.util.Map;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemGoldenByakugan;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.items.ItemHandlerHelper;
import net.narutomod.item.ItemByakugan;
import net.narutomod.item.ItemDojutsu;

@ElementsElrilorMod.ModElement.Tag
public class ProcedureOtsutsukiChakraFoodEeaten extends ElementsElrilorMod.ModElement {
	public ProcedureOtsutsukiChakraFoodEeaten(ElementsElrilorMod instance) {
		super(instance, 169);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure WhiteZetsuFleshFoodEaten!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure WhiteZetsuFleshFoodEaten!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		World world = (World) dependencies.get("world");
		ItemStack gbyakuganstack = ItemStack.field_190927_a;
		// The client side skips everything, so the damage, item and advancement are produced once,
		// on the server.
		if (!world.field_72995_K) {
			EntityPlayer player = (EntityPlayer) entity;
			ItemStack headStack = player.func_184582_a(EntityEquipmentSlot.HEAD);
			if (headStack.func_77973_b() == ItemByakugan.helmet) {
				if (entity instanceof EntityLivingBase)
					((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76432_h, 10, 4, false, false));
			} else {
				// Damage is uniform in [20, 240): a roll of 0.5 gives 0.5 * 220 + 20 = 130.
				entity.func_70097_a(DamageSource.field_76366_f, (float) (Math.random() * 220 + 20));
				if (entity instanceof EntityLivingBase)
					((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76438_s, 300, 1, false, false));
			}
			// Armor index 3 is the head slot, so this repeats the Byakugan check, and the
			// inventory check stops a second golden Byakugan. The random roll comes last, so it
			// runs only after every other test passes.
			if (entity instanceof EntityPlayerMP && entity.field_70170_p instanceof WorldServer && ((EntityPlayerMP) entity).func_192039_O()
					.func_192747_a(((WorldServer) entity.field_70170_p).func_191952_z().func_192778_a(new ResourceLocation("narutomod:byakuganopened")))
					.func_192105_a()
					&& ((entity instanceof EntityPlayer ? ((EntityPlayer) entity).field_71071_by.field_70460_b.get(3) : ItemStack.field_190927_a)
							.func_77973_b() == new ItemStack(ItemByakugan.helmet, 1).func_77973_b())
					&& !(entity instanceof EntityPlayerMP && entity.field_70170_p instanceof WorldServer && ((EntityPlayerMP) entity).func_192039_O()
							.func_192747_a(((WorldServer) entity.field_70170_p).func_191952_z().func_192778_a(new ResourceLocation("elrilor:golden_byakugan_awakened")))
							.func_192105_a())
					&& !(entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71071_by.func_70431_c(new ItemStack(ItemGoldenByakugan.helmet, 1)))
					&& 0.2 > Math.random()) {
				// Creates one golden Byakugan and binds it to the eater before handing it over.
				gbyakuganstack = new ItemStack(ItemGoldenByakugan.helmet, 1);
				((ItemDojutsu.Base) gbyakuganstack.func_77973_b()).setOwner(gbyakuganstack, (EntityLivingBase) entity);
				if (entity instanceof EntityPlayer) {
					ItemStack stackToGive = gbyakuganstack;
					stackToGive.func_190920_e(1);
					// Forge's helper drops the stack at the player if the inventory has no room.
					ItemHandlerHelper.giveItemToPlayer((EntityPlayer) entity, stackToGive);
				}
				if (entity instanceof EntityPlayerMP) {
					Advancement advancement = ((EntityPlayerMP) entity).field_71133_b.func_191949_aK()
							.func_192778_a(new ResourceLocation("elrilor:golden_byakugan_awakened"));
					AdvancementProgress advancementProgress = ((EntityPlayerMP) entity).func_192039_O().func_192747_a(advancement);
					// Grants each remaining criterion so the advancement completes, which also
					// blocks future rolls through the check above.
					if (!advancementProgress.func_192105_a()) {
						for (String s : advancementProgress.func_192107_d())
							((EntityPlayerMP) entity).func_192039_O().func_192750_a(advancement, s);
					}
				}
				// A null player plays the sound to everyone nearby, the eater included.
				world.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
						SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("ui.toast.challenge_complete")),
						SoundCategory.NEUTRAL, 1.0F, 1.0F);
			}
		}
	}
}
