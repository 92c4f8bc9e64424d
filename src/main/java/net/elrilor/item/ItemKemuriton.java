/*
 * Provides a toggled smoke cloud technique: using the item spawns an EntityRaiunkuha that follows
 * its caster, and using it again removes the cloud. While a player's UUID sits in the shared
 * activeClouds map, the three event handlers cancel damage taken, attacks received and attacks the
 * player makes. The map is therefore the one switch for that protection. Entries are added by
 * Jutsu.createJutsu and removed either there or by the cloud's own tick once its conditions fail.
 * The handlers only take effect after init registers the class on the Forge event bus.
 */
package net.elrilor.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.Chakra;
import net.narutomod.Particles;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemFuton;
import net.narutomod.item.ItemJutsu;
import net.narutomod.item.ItemKaton;
import net.narutomod.item.ItemSuiton;
import net.narutomod.potion.PotionFlight;
import net.narutomod.procedure.ProcedureUtils;

@ElementsElrilorMod.ModElement.Tag
public class ItemKemuriton extends ElementsElrilorMod.ModElement {

	@GameRegistry.ObjectHolder("elrilor:kemuriton")
	public static final Item block = null;
	public static final int ENTITYID = 278;
	public static final ItemJutsu.JutsuEnum CLOUD = new ItemJutsu.JutsuEnum(0, "kemuritoncloud", 'S', 1.0, new EntityRaiunkuha.Jutsu());
	/**
	 * Keyed by player UUID, with the cloud's entity id as the value; the handlers read only the
	 * key. It is static, so one map is shared by every player and every world.
	 */
	public static final Map<UUID, Integer> activeClouds = new HashMap<>();

	public ItemKemuriton(ElementsElrilorMod instance) {
		super(instance,129);

	}

	@Override
	public void initElements() {
		elements.items.add(() -> new RangedItem(CLOUD));
	}

	@Override
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(ItemKemuriton.class);
    }

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("elrilor:kemuriton", "inventory"));
	}

	public static class RangedItem extends ItemJutsu.Base {
		public RangedItem(ItemJutsu.JutsuEnum... list) {
			super(ItemJutsu.JutsuEnum.Type.RANTON, list);
			func_77655_b("kemuriton");
			setRegistryName("kemuriton");
			func_77637_a(TabModTab.tab);
			// The slot is picked by CLOUD.index, and this line works only because the super call
			// has already run and set up defaultCooldownMap.
			defaultCooldownMap[CLOUD.index] = 0;
		}

		// Método para usar
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer entity, EnumHand hand) {
			// ItemSuiton, ItemFuton and ItemKaton are all required unless func_184812_l_ is true.
			// Missing any one of the three returns FAIL with the held stack before the base logic
			// runs.
			if (!entity.func_184812_l_() && (!ProcedureUtils.hasItemInInventory(entity, ItemSuiton.block)|| !ProcedureUtils.hasItemInInventory(entity, ItemFuton.block)|| !ProcedureUtils.hasItemInInventory(entity, ItemKaton.block)))return new ActionResult(EnumActionResult.FAIL, entity.func_184586_b(hand));
			return super.func_77659_a(world, entity, hand);
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(TextFormatting.GREEN + (I18n.func_74838_a("tooltip.kemuriton.musthave") + TextFormatting.RESET));
		}
	}


	@SubscribeEvent
	public static void onPlayerHurt(LivingHurtEvent event) {
		// Non-player entities never enter activeClouds, so only players can have their hurt event
		// cancelled here.
		if (event.getEntityLiving() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			if (activeClouds.containsKey(player.func_110124_au())) {
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerAttacked(LivingAttackEvent event) {
		// Same UUID check as the hurt handler, applied to the attack event so an active cloud
		// stops the hit at this stage too.
		if (event.getEntityLiving() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			if (activeClouds.containsKey(player.func_110124_au())) {
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerAttack(AttackEntityEvent event) {
		// Stops a player with an active cloud from starting a melee hit. getEntityPlayer already
		// yields a player, so no instanceof check is needed.
		EntityPlayer player = event.getEntityPlayer();
		if (activeClouds.containsKey(player.func_110124_au())) {
			event.setCanceled(true);
		}
	}

	public static class EntityRaiunkuha extends Entity implements ItemJutsu.IJutsu {
		/**
		 * Copied from CLOUD once per cloud and drained from the summoner's chakra on each tick the
		 * cloud survives.
		 */
		private final double chakraUsage = CLOUD.chakraUsage;
		/**
		 * Set only by the two-argument constructor; it stays null when the world-only constructor
		 * creates the entity.
		 */
		private EntityLivingBase summoner;

		public EntityRaiunkuha(World world) {
            super(world);
			func_70105_a(0.01F, 0.01F);
            
			this.field_70178_ae = true;
        }

		protected EntityRaiunkuha(EntityLivingBase summoner, ItemStack stack) {
			this(summoner.field_70170_p);
			this.summoner = summoner;
			func_70107_b(summoner.field_70165_t, summoner.field_70163_u, summoner.field_70161_v);
		}
		
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Each tick checks, in order, that the summoner exists and is alive, that chakraUsage
			// can be consumed, and that the summoner's func_184614_ca item is this element's
			// block. When all checks pass, the cloud moves to the summoner and refreshes three
			// 5-tick effects. Those effects therefore lapse within 5 ticks once the cloud stops
			// renewing them.
			if (summoner != null && summoner.func_70089_S() && Chakra.pathway(summoner).consume(chakraUsage) && summoner.func_184614_ca().func_77973_b() == block) {
				func_70107_b(summoner.field_70165_t, summoner.field_70163_u, summoner.field_70161_v);
				summoner.func_70690_d(new PotionEffect(MobEffects.field_76441_p, 5, 0, false, false));
				summoner.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 5, 255, false, false));
				summoner.func_70690_d(new PotionEffect(PotionFlight.potion, 5, 1, false, false));
				// The smoke is centred 0.9 above the summoner's position so it surrounds the body.
				Particles.spawnParticle(field_70170_p, Particles.Types.SMOKE, summoner.field_70165_t, summoner.field_70163_u + 0.9, summoner.field_70161_v, 100, 0.4, 0.6, 0.4, 0, 0, 0,
						new int[]{0xFF303030, 30, 0, 0, summoner.func_145782_y(), 0});
			} else if (!field_70170_p.field_72995_K){
                if (summoner instanceof EntityPlayer) {
                    activeClouds.remove(((EntityPlayer)summoner).func_110124_au());
                }
                func_70106_y();
            }
        }

		@Override
		protected void func_70088_a() {
		}

		/**
		 * These overrides ignore the compound, so nothing about the cloud is stored. A cloud
		 * rebuilt through the world-only constructor has a null summoner and removes itself on its
		 * first tick where field_72995_K is false.
		 */
		@Override
		protected void func_70037_a(NBTTagCompound compound) {
		}

		@Override
		protected void func_70014_b(NBTTagCompound compound) {
		}

		@Override
		public ItemJutsu.JutsuEnum.Type getJutsuType() {
			return ItemJutsu.JutsuEnum.Type.RANTON;
		}

		public static class Jutsu implements ItemJutsu.IJutsuCallback {
			/**
			 * Key under which the stack's tag keeps the spawned cloud's entity id, linking one
			 * stack to its cloud.
			 */
			private static final String TAG = "RaiunkuhaEntityId";
			@Override
			public boolean createJutsu(ItemStack stack, EntityLivingBase entity, float power) {

				// Creates and attaches an empty tag when the stack has none, so the lookup below
				// and the write after spawning have a compound to use.
				NBTTagCompound tag = stack.func_77978_p();
				if (tag == null) {
					tag = new NBTTagCompound();
					stack.func_77982_d(tag);
				}

				int id = tag.func_74762_e(TAG);
				// Looks the stored id up in the caster's current world. An EntityRaiunkuha match
				// means the cloud is on, and this call turns it off. Any other result, such as a
				// cloud that is already gone, spawns a fresh one.
				Entity found = entity.field_70170_p.func_73045_a(id);
				if (found instanceof EntityRaiunkuha) {
					found.func_70106_y();
					tag.func_82580_o(TAG);
					if (entity instanceof EntityPlayer) {
						activeClouds.remove(((EntityPlayer) entity).func_110124_au());
					}
					// The result tells the caller whether a cloud was created: false on this
					// removal path, true after spawning below.
					return false; 
				} else {
					EntityRaiunkuha cloud = new EntityRaiunkuha(entity, stack);
					entity.field_70170_p.func_72838_d(cloud);
					// Storing the new id lets the next use of the same stack find and remove this
					// cloud.
					tag.func_74768_a(TAG, cloud.func_145782_y());
					if (entity instanceof EntityPlayer) {
						activeClouds.put(((EntityPlayer) entity).func_110124_au(), cloud.func_145782_y());
					}
					return true; 
				}
			}
		}
	}
}
