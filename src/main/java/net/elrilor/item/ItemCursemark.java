/*
 * Provides a wearable jutsu item with a single jutsu, CURSEMARK, that turns a mode on and off by
 * writing or removing keys in the stack's NBT tag, and wires the item into registration, events
 * and rendering. The CurseMark callback starts the mode by recording the holder's current chakra
 * under SageChakraDepletionAmount. At full power with the form 2 timer at zero, it also sets the
 * CursemarkForm2 flag. Elsewhere the code counts the mode as active while that recorded amount is
 * present, so RangedItem's per-call method uses it to add or remove the buffMap modifiers, grant
 * potion effects per Type, drain chakra and count down the timer. The private deactivateSageMode
 * is the only place that removes both keys; it is reached from right-click, from the per-call
 * method and from the death and login hooks. Type ids are what the stack stores under SageType,
 * and they also pick the armor texture and the ModelHelmetSnug variant.
 */
package net.elrilor.item;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.elrilor.ElrilorModVariables;
import net.elrilor.ElementsElrilorMod;
import net.elrilor.ModConfig;
import net.elrilor.gui.overlay.OverlayChakraDisplay;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.Chakra;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.entity.EntityBijuManager;
import net.narutomod.entity.EntityRendererRegister;
import net.narutomod.item.ItemJutsu;
import net.narutomod.item.ItemOnBody;
import net.narutomod.potion.PotionChakraEnhancedStrength;
import net.narutomod.potion.PotionFeatherFalling;
import net.narutomod.potion.PotionParalysis;
import net.narutomod.procedure.ProcedureOnLeftClickEmpty;
import net.narutomod.procedure.ProcedureUtils;

/**
 * Mod element that creates the cursemark item in initElements and registers its Renderer in
 * preInit and its inventory model in registerModels. In init it hooks EventHook onto the Forge
 * event bus and adds the item to the left-click procedure's main-hand list. The number 155 is
 * passed to the ModElement constructor as given.
 */
@ElementsElrilorMod.ModElement.Tag
public class ItemCursemark extends ElementsElrilorMod.ModElement {

	/**
	 * Forge fills this holder when "elrilor:cursemark" is registered. registerModels and init
	 * read it only after that.
	 */
	@GameRegistry.ObjectHolder("elrilor:cursemark")
	public static final Item block = null;
	public static final int ENTITYID = 355;
	/**
	 * Key of a boolean flag that createJutsu sets true at power 4 or more once the timer has
	 * reached zero, and sets false for lower power. The per-call method, getArmorModel and
	 * getArmorTexture read it to choose the form 2 values.
	 */
	private static final String CURSEMARKFORM2 = "CursemarkForm2";
	/**
	 * Key of a double holding the chakra amount recorded when the mode starts. isSageModeActivated
	 * tests only for its presence, and the per-call method ends the mode once current chakra drops
	 * below it.
	 */
	private static final String SAGECHAKRADEPLETIONAMOUNT = "SageChakraDepletionAmount";
	/**
	 * Key of a double timer that the per-call method seeds with CURSEMARK_TIMER and counts down.
	 * createJutsu enters form 2 only after this value is zero or less.
	 */
	public static final String CURSEMARKFORM2TIME = ElrilorModVariables.cursemarkEvolvedTime;
	/**
	 * The only jutsu given to RangedItem; its CurseMark callback defines the power range and what
	 * happens when the jutsu is created.
	 */
	public static final ItemJutsu.JutsuEnum CURSEMARK = new ItemJutsu.JutsuEnum(0, "tooltip.cursemark.mode",
			'S', 10d, new CurseMark());

	/**
	 * Copied once when this class initializes, so a later change to the config field does not
	 * reach the seeding of new stacks.
	 */
	private static final double CURSEMARK_TIMER = ModConfig.CURSEMARK_TIMER;
	/**
	 * Used only by Type.random to pick a type for stacks that have none.
	 */
	private static final Random RAND = new Random();

	public ItemCursemark(ElementsElrilorMod instance) {
		super(instance, 155);
	}

	@Override
	public void initElements() {
		// The supplier builds the item later, with CURSEMARK as its only jutsu.
		elements.items.add(() -> new RangedItem(CURSEMARK));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Metadata 0 is bound to the inventory variant of elrilor:cursemark, which is the only
		// variant this item uses.
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("elrilor:cursemark", "inventory"));
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// One EventHook instance handles the death, login and attack events for every holder.
		MinecraftForge.EVENT_BUS.register(new EventHook());
		ProcedureOnLeftClickEmpty.addQualifiedItem(block, EnumHand.MAIN_HAND);
	}

	public static class RangedItem extends net.narutomod.item.ItemJutsu.Base implements ItemOnBody.Interface {
		/**
		 * Holds Type.getID() as an int. A missing or unknown value reads back as NONE through
		 * getSageType.
		 */
		private static final String TYPEKEY = "SageType";
		/**
		 * The fixed UUIDs let the health-modifier check in func_77663_a find that modifier and its
		 * removal loop remove each modifier by UUID. Operation 0 adds the amount, so health gets
		 * +30. Operation 1 scales the base value by (1 + amount), so movement 1d turns a base of
		 * 0.1 into 0.2.
		 */
		private static final Map<IAttribute, AttributeModifier> buffMap = ImmutableMap
				.<IAttribute, AttributeModifier>builder()
				.put(EntityPlayer.REACH_DISTANCE, new AttributeModifier(
				UUID.fromString("bef53773-de26-436e-8e42-02e0a168851f"), "cursemark.reach", 1d, 0))
				.put(SharedMonsterAttributes.field_111264_e, new AttributeModifier(
				UUID.fromString("eb52a5af-87df-4186-bc0b-54a7ac876640"), "cursemark.damage", 2d, 0))
				.put(SharedMonsterAttributes.field_188790_f,
						new AttributeModifier(UUID.fromString("e355807b-e5a3-492a-bb6f-5255056ff673"),
						"cursemark.damagespeed", 2D, 1))
				.put(SharedMonsterAttributes.field_111263_d, new AttributeModifier(
				UUID.fromString("a4b61189-5fe8-414b-bab8-e0ad06abbf5f"), "cursemark.movement", 1d, 1))
				.put(SharedMonsterAttributes.field_111267_a, new AttributeModifier(
				UUID.fromString("87078916-c1b6-426f-aea7-862cddf7ddf7"), "cursemark.health", 30D, 0))
				.build();
		/**
		 * Caches a single model per item instance, so every stack and wearer shares it.
		 * getArmorModel replaces it only when the needed variant changes.
		 */
		@SideOnly(Side.CLIENT)
		private ModelBiped armorModel;
		private ModelBiped armorHeadModel;
		private ModelBiped armorChestModel;

		/**
		 * Wraps getCurrentJutsu so that CurseMark.createJutsu can call it through a RangedItem
		 * cast.
		 */
		public Object getCurrentJutsuPublic(ItemStack stack) {
			return getCurrentJutsu(stack);
		}


		/**
		 * The registry name cursemark pairs with the ObjectHolder path, and SENJUTSU sets the
		 * jutsu type passed to the base class.
		 */
		public RangedItem(net.narutomod.item.ItemJutsu.JutsuEnum... list) {
			super(ItemJutsu.JutsuEnum.Type.SENJUTSU, list);
			this.func_77655_b("cursemark");
			this.setRegistryName("cursemark");
			this.func_77637_a(TabModTab.tab);
		}

		/**
		 * Creates an empty NBTTagCompound first when the stack has none, so that the write below
		 * has a tag to go into.
		 */
		public void setSageType(ItemStack stack, ItemCursemark.Type type) {
			if (!stack.func_77942_o()) {
				stack.func_77982_d(new NBTTagCompound());
			}
			stack.func_77978_p().func_74768_a(TYPEKEY, type.getID());
		}

		/**
		 * A stack with no tag is NONE. An int read of a missing key gives 0, which also maps to
		 * NONE, and ids outside 0 to 4 fall back to NONE in getTypeFromId.
		 */
		public ItemCursemark.Type getSageType(ItemStack stack) {
			return stack.func_77942_o() ? ItemCursemark.Type.getTypeFromId(stack.func_77978_p().func_74762_e(TYPEKEY))
					: ItemCursemark.Type.NONE;
		}

		/**
		 * Runs with the stack, its holder and slot. In order it seeds the timer, may add a random
		 * debuff, assigns a type if needed, syncs the attribute buffs with the mode, drains
		 * chakra, applies the type's potion effects and counts the timer down. Everything after
		 * the debuff runs only when world.field_72995_K is false and the holder is an
		 * EntityLivingBase.
		 */
		@Override
		public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
			super.func_77663_a(itemstack, world, entity, slot, selected);
			// Read before the tag is created or changed below, so this call's potion levels use
			// the flag as it stood on entry. A stack with no tag counts as not form 2.
			boolean isForm2 = itemstack.func_77942_o() && itemstack.func_77978_p().func_74767_n(CURSEMARKFORM2);
			if (!itemstack.func_77942_o()) {
				itemstack.func_77982_d(new NBTTagCompound());
			}
			NBTTagCompound tag = itemstack.func_77978_p();
			// Seeds the timer only when the key is absent, so a new stack starts at the full
			// configured value and later writes are never reset here.
			if (!tag.func_74764_b(ItemCursemark.CURSEMARKFORM2TIME)) {
				tag.func_74780_a(ItemCursemark.CURSEMARKFORM2TIME, CURSEMARK_TIMER);
			}

			// While time is left on the form 2 timer, the holder is now and then afflicted with a random debuff
			double timeLeft = itemstack.func_77978_p().func_74769_h(ItemCursemark.CURSEMARKFORM2TIME);
			// The chance is checked only when entity.field_70173_aa is a multiple of 300.
			// nextInt(3) == 0 then passes one time in three, so while the timer is above 1 there
			// is on average one debuff every 900 of those counts.
			if (!world.field_72995_K && timeLeft > 1.0D && entity.field_70173_aa % 300 == 0) {
				if (timeLeft > 1.0D && world.field_73012_v.nextInt(3) == 0) {
					// nextInt(5) gives 0 to 4, and 4 falls to the default case, so each of the
					// five effects is equally likely. Durations range from 200 to 600 and
					// amplifiers from 1 to 5.
					int effect = world.field_73012_v.nextInt(5);
					PotionEffect chosenEffect;
					switch (effect) {
						case 0:
							chosenEffect = new PotionEffect(MobEffects.field_76421_d, 300, 5, false, false);
							break;
						case 1:
							chosenEffect = new PotionEffect(MobEffects.field_76440_q, 250, 3, false, false);
							break;
						case 2:
							chosenEffect = new PotionEffect(MobEffects.field_76437_t, 300, 3, false, false);
							break;
						case 3:
							chosenEffect = new PotionEffect(PotionParalysis.potion, 200, 1, false, false);
							break;
						default:
							chosenEffect = new PotionEffect(MobEffects.field_76419_f, 600, 5, false, false);
					}

					((EntityLivingBase) entity).func_70690_d(chosenEffect);
				}
			}
			if (!world.field_72995_K && entity instanceof EntityLivingBase) {
				Type sageType = this.getSageType(itemstack);
				// An untyped stack can be given a type from a string entry named "Type" (NBT type
				// 8), matched by name, so "land" gives LAND. Failing that, a player for whom
				// func_184812_l_ is true gets a random type, and any other holder gets NONE.
				if (sageType == Type.NONE) {
					Type forcedType = itemstack.func_77942_o() && itemstack.func_77978_p().func_150297_b("Type", 8) ? Type
							.getTypeFromName(itemstack.func_77978_p().func_74779_i("Type"))
							: entity instanceof EntityPlayer && ((EntityPlayer) entity).func_184812_l_() ? Type.random()
									: Type.NONE;
					// An untyped stack leaves here, so it gets no buffs, no chakra drain and no
					// timer countdown.
					if (forcedType == Type.NONE) {
						return;
					}

					this.setSageType(itemstack, forcedType);
					this.enableJutsu(itemstack, ItemCursemark.CURSEMARK, true);
					// Removing the one-off "Type" entry means SageType alone decides the type from
					// now on.
					itemstack.func_77978_p().func_82580_o("Type");
					sageType = forcedType;
				}

				EntityLivingBase living = (EntityLivingBase) entity;
				// The health modifier stands in for the whole set, so all five modifiers are added
				// together when the mode turns on and removed together when it turns off, not on
				// every call.
				boolean active = ItemCursemark.isSageModeActivated(itemstack);
				boolean hasBuffs = living.func_110148_a(SharedMonsterAttributes.field_111267_a)
						.func_180374_a(buffMap.get(SharedMonsterAttributes.field_111267_a));
				if (active && !hasBuffs) {
					for (Map.Entry<IAttribute, AttributeModifier> entry : buffMap.entrySet()) {
						IAttributeInstance attr = living.func_110148_a(entry.getKey());
						// An attribute the entity does not have comes back null and is skipped, so
						// the other modifiers still apply.
						if (attr != null) {
							attr.func_111121_a(entry.getValue());
						}
					}
				}

				if (!active && hasBuffs) {
					for (Map.Entry<IAttribute, AttributeModifier> entry : buffMap.entrySet()) {
						IAttributeInstance attr = living.func_110148_a(entry.getKey());
						if (attr != null) {
							// Removal is by the modifier's fixed UUID, so it finds the instance
							// added above even across saves.
							attr.func_188479_b(entry.getValue().func_111167_a());
						}
					}
				}

				if (active) {
					Chakra.Pathway cp = Chakra.pathway(living);
					// Ends the mode as soon as current chakra is below the amount recorded at
					// activation. For example, a recorded 1000 against a current 999 deactivates.
					// Otherwise, when field_70173_aa % 20 is 10, the effect is renewed and 50
					// chakra is consumed.
					if (cp.getAmount() < tag.func_74769_h(ItemCursemark.SAGECHAKRADEPLETIONAMOUNT)) {
						ItemCursemark.deactivateSageMode(itemstack, living);
					} else if (living.field_70173_aa % 20 == 10) {
						// A duration of 22 is renewed every 20 counts, so the 2-count overlap
						// keeps the effect from lapsing between renewals.
						living.func_70690_d(new PotionEffect(MobEffects.field_76443_y, 22, 0, false, false));
						cp.consume(50D);
					}

					// Each effect lasts 30 and is reapplied on every call while active, so it
					// holds until the mode ends. Form 2 raises the amplifiers; for SOUND2,
					// field_76420_g goes from 2 to 4, which is level III to level V.
					Type type = this.getSageType(itemstack);
					if (type != null) {
						switch (type) {
							case SOUND1 :
								living.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 30, isForm2 ? 2 : 1,
												false, false));
								living.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 30, isForm2 ? 1 : 0,
												false, false));
								living.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 30, 0, false,
										false));
								if (isForm2) {
									living.func_70690_d(new PotionEffect(PotionChakraEnhancedStrength.potion, 30, 1,
													false, false));
								}
								break;
							case SOUND2 :
								living.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 30, isForm2 ? 4 : 2,
												false, false));
								living.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 30, isForm2 ? 1 : 0,
										false, false));
								living.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 30, isForm2 ? 3 : 2,
										false, false));
								if (isForm2) {
									living.func_70690_d(new PotionEffect(PotionChakraEnhancedStrength.potion, 30, 3,
													false, false));
								}
								break;
							case LAND :
								living.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 30, isForm2 ? 2 : 0,
												false, false));
								living.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 30, isForm2 ? 15 : 1,
										false, false));
								living.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 30, isForm2 ? 2 : 1,
										false, false));
								if (isForm2) {
									living.func_70690_d(new PotionEffect(PotionChakraEnhancedStrength.potion, 30, 1,
													false, false));
								}
								break;
							case SASUKE :
								living.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 30, isForm2 ? 1 : 0,
										false, false));
								living.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 30, isForm2 ? 2 : 1,
												false, false));
								living.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 30, isForm2 ? 2 : 1,
										false, false));
								if (isForm2) {
									living.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 30, 5, false, false));
									living.func_70690_d(new PotionEffect(PotionFeatherFalling.potion, 30, 0, false,
													false));
									living.func_70690_d(new PotionEffect(PotionChakraEnhancedStrength.potion, 30, 1,
													false, false));
								}
								break;
							case NONE :
							default :
						}
					}
				}

				// Count down the form 2 timer once per second while the owner carries the item
				if (!world.field_72995_K && entity instanceof EntityLivingBase && entity.field_70173_aa % 20 == 0
						&& isOwner(itemstack, (EntityLivingBase) entity) && itemstack.func_77942_o()
						&& itemstack.func_77978_p().func_74764_b(ItemCursemark.CURSEMARKFORM2TIME)) {
					// Stored 100 gives 90, then 80 is written. Stored 15 gives 5, then -5, which
					// is clamped to 0. Stored 10 or less leaves remaining at 0 or below, so nothing
					// is written and the value stays as it is.
					double remaining = itemstack.func_77978_p().func_74769_h(ItemCursemark.CURSEMARKFORM2TIME) - 10.0D;
					if (remaining > 0.0D) {
						remaining -= 10.0D;
						if (remaining < 0.0D) {
							remaining = 0.0D;
						}

						itemstack.func_77978_p().func_74780_a(ItemCursemark.CURSEMARKFORM2TIME, remaining);
					}
				}

			}
		}

		/**
		 * There are three cases. With CURSEMARK selected and the mode on, the click turns it off.
		 * With CURSEMARK selected or the mode on, the base use runs. Anything else fails.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer entity, EnumHand hand) {
			ItemStack stack = entity.func_184586_b(hand);
			ItemJutsu.JutsuEnum jutsu = this.getCurrentJutsu(stack);
			if (jutsu == ItemCursemark.CURSEMARK && ItemCursemark.isSageModeActivated(stack)) {
				ItemCursemark.deactivateSageMode(stack, entity);
				// PASS after turning the mode off, so the same click does not also start charging
				// a new activation.
				return new ActionResult(EnumActionResult.PASS, stack);
			} else if (jutsu == ItemCursemark.CURSEMARK || ItemCursemark.isSageModeActivated(stack)) {
				ActionResult<ItemStack> res = super.func_77659_a(world, entity, hand);
				// A success from the base call becomes FAIL on the server, and the use it started
				// stops, when the holder has a cloak level above 0 and cloak XP under 800 for 1.
				if (jutsu == ItemCursemark.CURSEMARK && res.func_188397_a() == EnumActionResult.SUCCESS && !world.field_72995_K
						&& EntityBijuManager.cloakLevel(entity) > 0
						&& EntityBijuManager.getCloakXp(entity, 1) < 800) {
					entity.func_146105_b(new TextComponentTranslation("chattext.cursemark.denied",
							EntityBijuManager.getNameOfJinchurikisBiju(entity)), true);
					entity.func_184602_cy();
					return new ActionResult(EnumActionResult.FAIL, stack);
				} else {
					return res;
				}
			} else {
				// FAIL when neither the jutsu nor the mode applies, so no use begins.
				return new ActionResult(EnumActionResult.FAIL, stack);
			}
		}

		@Override
		public boolean onLeftClickEntity(ItemStack itemstack, EntityPlayer attacker, Entity target) {
			// For the LAND type in active mode, a hit on oneself is redirected to the entity in
			// view within reach. It tries a 1.0 margin first, then 1.1, and the target found is
			// attacked. The possibly null target then goes to super.
			if (attacker.equals(target) && this.getSageType(itemstack) == Type.LAND
					&& ItemCursemark.isSageModeActivated(itemstack)) {
				target = ProcedureUtils.objectEntityLookingAt(attacker,
						ProcedureUtils.getReachDistance(attacker), 1.0D).field_72308_g;
				if (target == null) {
					target = ProcedureUtils
							.objectEntityLookingAt(attacker,
									ProcedureUtils.getReachDistance(attacker), 1.1D).field_72308_g;
				}
				if (target != null) {
					attacker.func_71059_n(target);
				}
			}

			return super.onLeftClickEntity(itemstack, attacker, target);
		}

		@Override
		@SideOnly(Side.CLIENT)
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			// The type line is shown only for a typed stack, in blue, with the name translated
			// through Type.getLocalizedName.
			Type type = this.getSageType(itemstack);
			if (type != Type.NONE) {
				list.add(TextFormatting.BLUE
						+ (new TextComponentTranslation("tooltip.cursemark.type", new Object[0])).func_150261_e()
						+ type.getLocalizedName() + TextFormatting.RESET);
			}

			if (itemstack.func_77942_o()) {
				// A missing timer key reads as 0. The stored value is divided by 20 and truncated,
				// so 1250 shows as 62.
				double timeLeft = itemstack.func_77978_p().func_74769_h(ItemCursemark.CURSEMARKFORM2TIME);
				list.add(I18n.func_74838_a(TextFormatting.LIGHT_PURPLE
						+ I18n.func_74838_a("tooltip.cursemark.form2")
						+ (long) (timeLeft / 20.0D) + TextFormatting.WHITE));
			}

			// The base class lines are added after the type and timer lines, so these two appear
			// first.
			super.func_77624_a(itemstack, world, list, flag);
		}

		@SideOnly(Side.CLIENT)
		public ModelBiped getArmorModel(EntityLivingBase living, ItemStack stack, EntityEquipmentSlot slot,
				ModelBiped defaultModel) {
			// Returning null means no model is drawn for the slot while the mode is off or the
			// type is NONE.
			if (!ItemCursemark.isSageModeActivated(stack)) {
				return null;
			} else {
				// A player whose func_175154_l returns "slim" gets the Slim variant. Other
				// entities and skins get the regular one.
				boolean isSlim = living instanceof AbstractClientPlayer
						&& ((AbstractClientPlayer) living).func_175154_l().equals("slim");
				boolean isForm2 = stack.func_77942_o() && stack.func_77978_p().func_74767_n(CURSEMARKFORM2);
				Renderer.ModelHelmetSnug.Type type;
				// For SOUND1, LAND and SASUKE the model variant depends only on the skin, while
				// form 2 changes only the texture in getArmorTexture. SOUND2 does not read the
				// flag here.
				switch (this.getSageType(stack)) {
				case SOUND1 :
					if (isForm2) {
						type = isSlim ? Renderer.ModelHelmetSnug.Type.TayuyaSlim
								: Renderer.ModelHelmetSnug.Type.Tayuya;
					} else {
						type = isSlim ? Renderer.ModelHelmetSnug.Type.TayuyaSlim
								: Renderer.ModelHelmetSnug.Type.Tayuya;
					}
					break;
				case SOUND2 :
					type = isSlim ? Renderer.ModelHelmetSnug.Type.JiroboSlim
							: Renderer.ModelHelmetSnug.Type.Jirobo;
					break;
				case LAND :
					if (isForm2) {
						type = isSlim ? Renderer.ModelHelmetSnug.Type.KimimaroSlim
								: Renderer.ModelHelmetSnug.Type.Kimimaro;
					} else {
						type = isSlim ? Renderer.ModelHelmetSnug.Type.KimimaroSlim
								: Renderer.ModelHelmetSnug.Type.Kimimaro;
					}
					break;
				case SASUKE :
					if (isForm2) {
						type = isSlim ? Renderer.ModelHelmetSnug.Type.SasukeSlim
								: Renderer.ModelHelmetSnug.Type.Sasuke;
					} else {
						type = isSlim ? Renderer.ModelHelmetSnug.Type.SasukeSlim
								: Renderer.ModelHelmetSnug.Type.Sasuke;
					}
					break;
				case NONE :
				default :
					return null;
				}

				// The cached model is rebuilt when none exists or its variant differs. For
				// example, going from LAND to SASUKE replaces it, while repeated calls for one
				// variant reuse it.
				if (!(this.armorModel instanceof Renderer.ModelHelmetSnug)
						|| ((Renderer.ModelHelmetSnug) this.armorModel).getType() != type) {
					this.armorModel = new Renderer.ModelHelmetSnug(type);
				}

				// These three flags are copied from the current entity before each return, because
				// one shared model serves every wearer.
				this.armorModel.field_78117_n = living.func_70093_af();
				this.armorModel.field_78093_q = living.func_184218_aH();
				this.armorModel.field_78091_s = living.func_70631_g_();
				return this.armorModel;
			}
		}

		/**
		 * Each type has one texture for form 1 and another for form 2. NONE returns null, the same
		 * case in which getArmorModel draws nothing.
		 */
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
			boolean isForm2 = stack.func_77942_o() && stack.func_77978_p().func_74767_n(CURSEMARKFORM2);
			switch (this.getSageType(stack)) {
			case SOUND1 :
				return isForm2 ? "elrilor:textures/cursemarktayuya.png" : "elrilor:textures/tayuyacursemark.png";
			case SOUND2 :
				return isForm2 ? "elrilor:textures/cursemarkjirobo.png" : "elrilor:textures/jirobocursemark.png";
			case LAND :
				return isForm2 ? "elrilor:textures/cursemarkkimimaro.png"
						: "elrilor:textures/kimimarocursemark.png";
			case SASUKE :
				return isForm2 ? "elrilor:textures/cursemarksasuke.png"
						: "elrilor:textures/sasukecursemarkform1_2.png";
			case NONE :
			default :
				return null;
			}
		}

		public boolean showSkinLayer() {
			return true;
		}

		public ItemOnBody.BodyPart showOnBody() {
			return ItemOnBody.BodyPart.NONE;
		}
	}

    /**
     * Non-players always get false. For players, the result is true only when a matching cursemark
     * stack is found and canActivateJutsu for CURSEMARK returns SUCCESS.
     */
    public static boolean canUseSageMode(EntityLivingBase entity) {
		if (entity instanceof EntityPlayer) {
			ItemStack stack = ProcedureUtils.getMatchingItemStack(entity, block);
			return stack != null && ((RangedItem)stack.func_77973_b()).canActivateJutsu(stack, CURSEMARK, (EntityPlayer)entity) == EnumActionResult.SUCCESS;
		}
		return false;
	}

	/**
	 * Returns NONE for non-players and for players without a matching stack, and otherwise the
	 * type stored on that stack.
	 */
	public static Type getSageType(EntityLivingBase entity) {
		if (entity instanceof EntityPlayer) {
			ItemStack stack = ProcedureUtils.getMatchingItemStack(entity, block);
			if (stack != null) {
				return ((RangedItem)stack.func_77973_b()).getSageType(stack);
			}
		}
		return Type.NONE;
	}

	public static boolean isSageModeActivated(ItemStack stack) {
		// Only a double-typed entry (NBT type 6) under the key counts. createJutsu writes it and
		// deactivateSageMode removes it.
		return stack.func_77942_o() && stack.func_77978_p().func_150297_b(SAGECHAKRADEPLETIONAMOUNT, 6);
	}

	/**
	 * Finds the player's cursemark stack and tests it. Non-players and players without the item
	 * are never active.
	 */
	public static boolean isSageModeActivated(EntityLivingBase entity) {
		if (entity instanceof EntityPlayer) {
			ItemStack stack = ProcedureUtils.getMatchingItemStack(entity, block);
			return stack != null && isSageModeActivated(stack);
		}
		return false;
	}

	/**
	 * Acts only when the mode is on, so the death and login hooks do nothing for holders who are
	 * already inactive.
	 */
	public static void deactivateSageMode(EntityLivingBase entity) {
		if (entity instanceof EntityPlayer) {
			ItemStack stack = ProcedureUtils.getMatchingItemStack(entity, block);
			if (stack != null && isSageModeActivated(stack)) {
				deactivateSageMode(stack, entity);
			}
		}
	}

	/**
	 * Brings chakra back down to the recorded amount before clearing. For example, with 500
	 * recorded and 650 current, 150 is consumed. The form 2 timer key is left in place, and the
	 * overlay message is sent to an EntityPlayerMP even when the stack has no tag.
	 */
	private static void deactivateSageMode(ItemStack stack, EntityLivingBase entity) {
		if (stack.func_77942_o()) {
			Chakra.Pathway cp = Chakra.pathway(entity);
			double recorded = stack.func_77978_p().func_74769_h(SAGECHAKRADEPLETIONAMOUNT);
			if (recorded > 0d && cp.getAmount() > recorded) {
				cp.consume(cp.getAmount() - recorded);
			}
			stack.func_77978_p().func_82580_o(CURSEMARKFORM2);
			stack.func_77978_p().func_82580_o(SAGECHAKRADEPLETIONAMOUNT);
		}
		if (entity instanceof EntityPlayerMP) {
			OverlayChakraDisplay.ShowFlamesMessage.send((EntityPlayerMP)entity, false);
		}
	}

	/**
	 * Ends the mode on death and on login, and turns melee from an active holder into senjutsu
	 * damage.
	 */
	public static class EventHook {
		@SubscribeEvent
		public void onDeath(LivingDeathEvent event) {
			deactivateSageMode(event.getEntityLiving());
		}

		@SubscribeEvent
		public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
			// Runs only when field_72995_K is false, clearing any mode state the stack kept from
			// before the login.
			if (!event.player.field_70170_p.field_72995_K) {
			deactivateSageMode(event.player);
			}
		}

		@SubscribeEvent
		public void onAttack(LivingAttackEvent event) {
			// The attacker is taken from func_76364_f of the damage source. The replacement damage
			// is itself senjutsu, so it passes this check and is not cancelled again, which stops
			// the handler from recursing.
			if (event.getSource().func_76364_f() instanceof EntityPlayer) {
				EntityPlayer attacker = (EntityPlayer)event.getSource().func_76364_f();
				if (isSageModeActivated(attacker) && !ItemJutsu.isDamageSourceSenjutsu(event.getSource())) {
					event.setCanceled(true);
					event.getEntityLiving().func_70097_a(ItemJutsu.causeSenjutsuDamage(attacker, null), event.getAmount());
				}
			}
		}
	}

	/**
	 * Power builds from 0 up to 4. Below 2 nothing happens; from 2 to under 4 starts form 1; and 4
	 * starts the mode, also entering form 2 when the timer is present and at zero or less.
	 */
	public static class CurseMark implements ItemJutsu.IJutsuCallback {
		@Override
		public boolean createJutsu(ItemStack stack, EntityLivingBase entity, float power) {
			// Returns false with nothing written, so a short charge leaves the mode off.
			if (power < 2f)
				return false;
			Chakra.Pathway cp = Chakra.pathway(entity);
			stack.func_77978_p().func_74780_a(SAGECHAKRADEPLETIONAMOUNT, cp.getAmount());
			// XP modifier applies only when this stack is the cursemark item with CURSEMARK
			// selected, otherwise 1. It scales the per-call amount, e.g. xpModifier = 1.5 gives
			// -0.3 / 1.5 = -0.2.
			float xpModifier = stack.func_77973_b() == ItemCursemark.block && 
			    ((RangedItem)stack.func_77973_b()).getCurrentJutsuPublic(stack) == ItemCursemark.CURSEMARK ? 
			    ((RangedItem)stack.func_77973_b()).getCurrentJutsuXpModifier(stack, entity) : 1f;
			// At power 4 with the timer still above zero, the mode is active because the amount
			// was recorded above, but the form 2 flag is not changed and no chakra or overlay call
			// is made.
			if (power >= 4f) {
				if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(CURSEMARKFORM2TIME)) {
					double timeLeft = stack.func_77978_p().func_74769_h(CURSEMARKFORM2TIME);
					if (timeLeft <= 0d) {
						stack.func_77978_p().func_74757_a(CURSEMARKFORM2, true);
						cp.consume(-0.3f / xpModifier, true);
						if (entity instanceof EntityPlayerMP)
							OverlayChakraDisplay.ShowFlamesMessage.send((EntityPlayerMP)entity, true);
					}
				}
			} else {
				// Form 1 clears the form 2 flag, so a form 1 activation never carries form 2
				// visuals or potion levels.
				cp.consume(-0.2f / xpModifier, true);
				stack.func_77978_p().func_74757_a(CURSEMARKFORM2, false);
				if (entity instanceof EntityPlayerMP)
					OverlayChakraDisplay.ShowFlamesMessage.send((EntityPlayerMP)entity, true);
			}
			return true;
		}

		@Override
		public boolean isActivated(ItemStack stack) {
			return isSageModeActivated(stack);
		}

		@Override
		public float getBasePower() {
			return 0f;
		}

		@Override
		public float getPowerupDelay() {
			return 20f;
		}

		@Override
		public float getMaxPower() {
			return 4f;
		}

		@Override
		public void onUsingTick(ItemStack stack, EntityLivingBase player, float power) {
			ItemJutsu.IJutsuCallback.super.onUsingTick(stack, player, power);
		}
		
	}//end CurseMark

	/**
	 * Ids are what the stack stores under SageType, and names are matched against the "Type" entry
	 * and used in the translation key, so changing either changes how existing stacks read.
	 */
	public enum Type {
		NONE("none", 0),
		SASUKE("heaven", 1),
		LAND("land", 2),
		SOUND1("sound1", 3),
		SOUND2("sound2", 4);

		private final String name;
		private final int id;
		private static final Map<Integer, Type> TYPES_BY_ID = Maps.newHashMap();
		private static final Map<String, Type> TYPES_BY_NAME = Maps.newHashMap();

		private Type(String name, int id) {
			this.name = name;
			this.id = id;
		}

		public String getLocalizedName() {
			// Builds the key "entity.<name>.name", so SASUKE is looked up as entity.heaven.name.
			return new TextComponentTranslation("entity."+this.name+".name", new Object[0]).func_150261_e();
		}

		public int getID() {
			return this.id;
		}

		public static Type random() {
			// 1 + nextInt(4) gives ids 1 to 4, so the result is never NONE. For example, nextInt
			// returning 2 gives id 3, which is SOUND1.
			return getTypeFromId(1 + ItemCursemark.RAND.nextInt(4));
		}

		static {
			// The maps are filled in this static block, after every constant has been built,
			// because enum constructors run before the class's static fields are initialized.
			for (Type type : Type.values()) {
				TYPES_BY_ID.put(type.getID(), type);
				TYPES_BY_NAME.put(type.name, type);
			}
		}

		/**
		 * Unknown ids give NONE instead of null, so callers can compare against NONE without a
		 * null check.
		 */
		public static Type getTypeFromId(int id) {
			return TYPES_BY_ID.containsKey(id) ? TYPES_BY_ID.get(id) : NONE;
		}

		/**
		 * Matching is exact and case-sensitive, so "land" gives LAND but "Land" gives NONE.
		 */
		public static Type getTypeFromName(String s) {
			return TYPES_BY_NAME.containsKey(s) ? TYPES_BY_NAME.get(s) : NONE;
		}
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Registers the Renderer during pre-initialization, before init runs.
		new Renderer().register();
	}

	public static class Renderer extends EntityRendererRegister {
		private static Renderer instance;

		public Renderer() {
			instance = this;
		}

	    // Helmet model: copies the wearer's head, body and limb poses and animates the tail and wings.
		@SideOnly(Side.CLIENT)
		public static class ModelHelmetSnug extends ModelBiped {
			public enum Type {Sasuke,SasukeSlim, Kimimaro,KimimaroSlim, Tayuya,TayuyaSlim, Jirobo,JiroboSlim, Guren,GurenSlim;}
			/**
			 * Fixed at construction; getArmorModel compares it to decide whether to reuse the
			 * cached model.
			 */
			private final Type type;
			/**
			 * Set by func_178686_a. While it is set, func_78087_a copies the wearer's pose instead
			 * of computing its own.
			 */
			private ModelBiped wearerModel;
			private boolean isNarutoRun;

				// hair
			private ModelRenderer niceHair;
			private ModelRenderer cube_r47;
			private ModelRenderer cube_r2_r1; 
			private ModelRenderer cube_r1_r1; 
			private ModelRenderer cube_r48; 
			private ModelRenderer cube_r4_r1; 
			private ModelRenderer cube_r3_r1; 
			private ModelRenderer cube_r2_r2; 
			private ModelRenderer cube_r49; 
			private ModelRenderer cube_r50; 
			private ModelRenderer cube_r51; 
			private ModelRenderer cube_r5_r1;
			private ModelRenderer cube_r52; 
			private ModelRenderer cube_r8_r1; 
			private ModelRenderer cube_r7_r1;
			private ModelRenderer cube_r7_r2; 

				// kimimaro face horns
			private ModelRenderer facehorn1;
			private ModelRenderer frontalhairtayuya_r1;
			private ModelRenderer facehorn2;
			private ModelRenderer facehorn_2_r1;
			private ModelRenderer facehorn_3_r1;
			private ModelRenderer facehorn_3_r2;
			private ModelRenderer facehorn_4_r1;
			private ModelRenderer facehorn_4_r2;
			private ModelRenderer facehorn_1_r1;
			private ModelRenderer facehorn5;
			private ModelRenderer facehorn_3_r3;
			private ModelRenderer facehorn_4_r3;
			private ModelRenderer facehorn_4_r4;
			private ModelRenderer facehorn_5_r1;
			private ModelRenderer facehorn_5_r2;
			private ModelRenderer facehorn_2_r2;
			private ModelRenderer facehorn4;
			private ModelRenderer facehorn_7_r1;
			private ModelRenderer facehorn_6_r1;
			private ModelRenderer facehorn_5_r3;
			private ModelRenderer facehorn_5_r4;
			private ModelRenderer facehorn_4_r5;
			private ModelRenderer facehorn_3_r4;
			private ModelRenderer facehorn6;
			private ModelRenderer facehorn_5_r5;
			private ModelRenderer facehorn_4_r6;
			private ModelRenderer facehorn7;
			private ModelRenderer facehorn_6_r2;
			private ModelRenderer facehorn_5_r6;
			private ModelRenderer facehorn3;
			private ModelRenderer facehorn_7_r2;
			private ModelRenderer facehorn_6_r3;
			private ModelRenderer facehorn_5_r7;
			private ModelRenderer facehorn_5_r8;
			private ModelRenderer facehorn_4_r7;
			private ModelRenderer facehorn_3_r5;

				// jirobo face
			private ModelRenderer jiroboface;
			private ModelRenderer jirobof3_r1;
			private ModelRenderer jirobof1_r1;
			private ModelRenderer eyebrows;
			private ModelRenderer jiroboe2_r1;
			private ModelRenderer jiroboe1_r1;

				// jirobo wrist model
			private ModelRenderer wing;
			private ModelRenderer wrist;
			private ModelRenderer cube_r1;
			private ModelRenderer palm;
			private ModelRenderer cube_r2;
			private ModelRenderer fingers;
			private ModelRenderer cube_r3;
			private ModelRenderer cube_r4;
			private ModelRenderer cube_r5;
			private ModelRenderer cube_r6;
			private ModelRenderer cube_r7;
			private ModelRenderer cube_r8;
			private ModelRenderer cube_r9;
			private ModelRenderer cube_r10;
			private ModelRenderer cube_r11;
			private ModelRenderer cube_r12;
			private ModelRenderer cube_r13;
			private ModelRenderer cube_r14;
			private ModelRenderer cube_r15;
			private ModelRenderer cube_r16;
			private ModelRenderer cube_r17;
			private ModelRenderer cube_r18;
			private ModelRenderer cube_r19;
			private ModelRenderer cube_r20;
			private ModelRenderer cube_r21;
			private ModelRenderer cube_r22;
			private ModelRenderer cube_r23;

			private ModelRenderer wing2;
			private ModelRenderer wrist2;
			private ModelRenderer cube_r24;
			private ModelRenderer palm2;
			private ModelRenderer cube_r25;
			private ModelRenderer fingers2;
			private ModelRenderer cube_r26;
			private ModelRenderer cube_r27;
			private ModelRenderer cube_r28;
			private ModelRenderer cube_r29;
			private ModelRenderer cube_r30;
			private ModelRenderer cube_r31;
			private ModelRenderer cube_r32;
			private ModelRenderer cube_r33;
			private ModelRenderer cube_r34;
			private ModelRenderer cube_r35;
			private ModelRenderer cube_r36;
			private ModelRenderer cube_r37;
			private ModelRenderer cube_r38;
			private ModelRenderer cube_r39;
			private ModelRenderer cube_r40;
			private ModelRenderer cube_r41;
			private ModelRenderer cube_r42;
			private ModelRenderer cube_r43;
			private ModelRenderer cube_r44;
			private ModelRenderer cube_r45;
			private ModelRenderer cube_r46;

				// kimimaro spine and tail
			private ModelRenderer tail;
			private ModelRenderer tail1;
			private ModelRenderer bone3_r1;
			private ModelRenderer tail1_r1;
			private ModelRenderer tail2;
			private ModelRenderer bone6_r1;
			private ModelRenderer tail2_r1;
			private ModelRenderer tail3;
			private ModelRenderer bone9_r1;
			private ModelRenderer tail3_r1;
			private ModelRenderer bones;
			private ModelRenderer back;
			private ModelRenderer bone13_r1;
			private ModelRenderer horns;
			private ModelRenderer horn8_r1;
			private ModelRenderer horn7_r1;
			private ModelRenderer horn6_r1;
			private ModelRenderer horn5_r1;
			private ModelRenderer horn4_r1;
			private ModelRenderer horn3_r1;
			private ModelRenderer horn2_r1;
			private ModelRenderer horn1_r1;

				// kimimaro's arms
			private ModelRenderer leftNormal;
			private ModelRenderer leftSmall;
			private ModelRenderer rightNormal;
			private ModelRenderer rightSmall;

			public Type getType() {
				return this.type;
			}

			/**
			 * The default variant is Sasuke.
			 */
			public ModelHelmetSnug() {
				this(Type.Sasuke);
			}

			public ModelHelmetSnug(Type type) {
				this.type = type;
			}

	        @Override
	        public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	            // Sets field_78806_j on the body, both arms and both legs before rendering; the
	            // head and headwear parts are left as they are.
	            this.field_78115_e.field_78806_j = true;
	            this.field_178724_i.field_78806_j = true;
	            this.field_178722_k.field_78806_j = true;
	            this.field_178723_h.field_78806_j = true;
	            this.field_178721_j.field_78806_j = true;
	            // Wraps the base render between these two GlStateManager calls, so the state they
	            // switch applies only to this model's parts.
	            GlStateManager.func_179147_l();
	            super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
	            GlStateManager.func_179084_k();
	        }
	
	        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
	            modelRenderer.field_78795_f = x;
	            modelRenderer.field_78796_g = y;
	            modelRenderer.field_78808_h = z;
	        }
	
	        @Override
	        public void func_178686_a(ModelBase model) {
	            super.func_178686_a(model);
	            if (model instanceof ModelBiped ) {
	                this.wearerModel = (ModelBiped )model;
	            }
	        }
	
	        @Override
	        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
	            // With a wearer model, the seven biped parts take its pose and the base angle
	            // computation is skipped. Without one, the base class computes the pose after the
	            // slim-arm adjustment.
	            if (this.wearerModel != null) {
	                this.func_178685_a(this.wearerModel.field_78116_c, this.field_78116_c);
	                this.func_178685_a(this.wearerModel.field_178720_f, this.field_178720_f);
	                this.func_178685_a(this.wearerModel.field_78115_e, this.field_78115_e);
	                this.func_178685_a(this.wearerModel.field_178724_i, this.field_178724_i);
	                this.func_178685_a(this.wearerModel.field_178723_h, this.field_178723_h);
	                this.func_178685_a(this.wearerModel.field_178722_k, this.field_178722_k);
	                this.func_178685_a(this.wearerModel.field_178721_j, this.field_178721_j);
	                if (this.tail != null) {
	                    // Tail yaw swings within ±0.3, completing a cycle about every 31.4 units
	                    // of ageInTicks, and its pitch within ±0.1 at half that speed.
	                    this.tail.field_78796_g = (float) Math.sin(ageInTicks * 0.2F) * 0.3F;
	                    this.tail.field_78795_f = (float) Math.cos(ageInTicks * 0.1F) * 0.1F;
	                }
	                // While entity.field_70122_E is false, the wings move in mirror image.
	                // Otherwise both are reset to 0, so they do not stay at their last angle.
	                if (!entity.field_70122_E && this.wing != null && this.wing2 != null) {
	                    // sin × 0.2 + 0.2 ranges from 0 to 0.4, so the wings open at most 0.4 and
	                    // never cross past 0.
	                    float fold = (float) Math.sin(ageInTicks * 0.15F) * 0.2F + 0.2F;
	                    this.wing.field_78796_g = -fold;
	                    this.wing2.field_78796_g = fold;
	                } else if (this.wing != null && this.wing2 != null) {
	                    this.wing.field_78796_g = 0.0F;
	                    this.wing2.field_78796_g = 0.0F;
	                }
	            } else {
	                if (entity instanceof AbstractClientPlayer && ((AbstractClientPlayer)entity).func_175154_l().equals("slim")) {
			            // For "slim" skins the arm pivots are placed at x ±5 and y 2.5 before the
			            // base pose runs.
			            this.field_178724_i.func_78793_a(5.0F, 2.5F, 0.0F);
			            this.field_178723_h.func_78793_a(-5.0F, 2.5F, 0.0F);
		            }
	                super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
	            }
	        }
		}
	}
}
