package net.elrilor.item;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.elrilor.ElrilorModVariables;
import net.elrilor.ElementsElrilorMod;
import net.elrilor.ModConfig;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.Chakra;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.entity.EntityBijuManager;
import net.narutomod.item.ItemJutsu;
import net.narutomod.item.ItemOnBody;
import net.narutomod.potion.PotionChakraEnhancedStrength;
import net.narutomod.potion.PotionFeatherFalling;
import net.narutomod.potion.PotionParalysis;
import net.narutomod.procedure.ProcedureOnLeftClickEmpty;
import net.narutomod.procedure.ProcedureUtils;

@ElementsElrilorMod.ModElement.Tag
public class ItemCursemark extends ElementsElrilorMod.ModElement {

	/**
	 * Forge fills this holder when "elrilor:cursemark" is registered. registerModels and init
	 * read it only after that.
	 */
	@GameRegistry.ObjectHolder("elrilor:cursemark")
	public static final Item block = null;
	public static final int ENTITYID = 355;
	private static final String CURSEMARKFORM2 = "CursemarkForm2";
	private static final String SAGECHAKRADEPLETIONAMOUNT = "SageChakraDepletionAmount";
	public static final String CURSEMARKFORM2TIME = ElrilorModVariables.cursemarkEvolvedTime;
	public static final ItemJutsu.JutsuEnum CURSEMARK = new ItemJutsu.JutsuEnum(0, "tooltip.cursemark.mode",
			'S', 10d, new CurseMark());

	private static final double CURSEMARK_TIMER = ModConfig.CURSEMARK_TIMER;
	private static final Random RAND = new Random();

	public ItemCursemark(ElementsElrilorMod instance) {
		super(instance, 155);
	}

	@Override
	public void initElements() {
		// The supplier puts off building RangedItem until the elements' items are created.
		elements.items.add(() -> new RangedItem(CURSEMARK));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("elrilor:cursemark", "inventory"));
	}

	@Override
	public void init(FMLInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(new EventHook());
		ProcedureOnLeftClickEmpty.addQualifiedItem(block, EnumHand.MAIN_HAND);
	}

	public static class RangedItem extends net.narutomod.item.ItemJutsu.Base implements ItemOnBody.Interface {
		private static final String TYPEKEY = "SageType";
		/**
		 * The fixed UUIDs let line 195 find the health modifier and line 210 remove each modifier
		 * by UUID. Operation 0 adds the amount, so health gets +30. Operation 1 scales the base
		 * value by (1 + amount), so movement 1d turns a base of 0.1 into 0.2.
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
		@SideOnly(Side.CLIENT)
		private ModelBiped armorModel;
		private ModelBiped armorHeadModel;
		private ModelBiped armorChestModel;

		public Object getCurrentJutsuPublic(ItemStack stack) {
			return getCurrentJutsu(stack);
		}


		public RangedItem(net.narutomod.item.ItemJutsu.JutsuEnum... list) {
			super(ItemJutsu.JutsuEnum.Type.SENJUTSU, list);
			this.func_77655_b("cursemark");
			this.setRegistryName("cursemark");
			this.func_77637_a(TabModTab.tab);
		}

		/**
		 * The tag compound is created when missing, then the type's numeric id is written under
		 * "SageType".
		 */
		public void setSageType(ItemStack stack, ItemCursemark.Type type) {
			if (!stack.func_77942_o()) {
				stack.func_77982_d(new NBTTagCompound());
			}
			stack.func_77978_p().func_74768_a(TYPEKEY, type.getID());
		}

		/**
		 * A stack with no tag always reads as NONE.
		 */
		public ItemCursemark.Type getSageType(ItemStack stack) {
			return stack.func_77942_o() ? ItemCursemark.Type.getTypeFromId(stack.func_77978_p().func_74762_e(TYPEKEY))
					: ItemCursemark.Type.NONE;
		}

		@Override
		public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
			super.func_77663_a(itemstack, world, entity, slot, selected);
			// This is read before a missing tag is created, so a stack with no tag counts as not
			// form 2 on that tick.
			boolean isForm2 = itemstack.func_77942_o() && itemstack.func_77978_p().func_74767_n(CURSEMARKFORM2);
			if (!itemstack.func_77942_o()) {
				itemstack.func_77982_d(new NBTTagCompound());
			}
			NBTTagCompound tag = itemstack.func_77978_p();
			// The timer is seeded from the config only when the key is absent, so the countdown
			// carries over between ticks and reloads.
			if (!tag.func_74764_b(ItemCursemark.CURSEMARKFORM2TIME)) {
				tag.func_74780_a(ItemCursemark.CURSEMARKFORM2TIME, CURSEMARK_TIMER);
			}

			// While time is left on the form 2 timer, the holder is now and then afflicted with a random debuff
			double timeLeft = itemstack.func_77978_p().func_74769_h(ItemCursemark.CURSEMARKFORM2TIME);
			// This runs server side only, on every 300th tick of the holder's age, and then passes
			// a 1-in-3 roll. Each of the five effects therefore has a 1-in-15 chance per 300-tick
			// window.
			if (!world.field_72995_K && timeLeft > 1.0D && entity.field_70173_aa % 300 == 0) {
				if (timeLeft > 1.0D && world.field_73012_v.nextInt(3) == 0) {
					// nextInt(5) yields 0 to 4, and 4 goes to the default branch.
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
				if (sageType == Type.NONE) {
					// With no stored sage type, a string tag "Type" (NBT id 8) picks the type by
					// name. Failing that, a player for whom func_184812_l_() is true gets a random
					// type. Otherwise the type is NONE and the method returns, skipping buffs and
					// the countdown.
					Type forcedType = itemstack.func_77942_o() && itemstack.func_77978_p().func_150297_b("Type", 8) ? Type
							.getTypeFromName(itemstack.func_77978_p().func_74779_i("Type"))
							: entity instanceof EntityPlayer && ((EntityPlayer) entity).func_184812_l_() ? Type.random()
									: Type.NONE;
					if (forcedType == Type.NONE) {
						return;
					}

					// The one-shot "Type" string is removed after the type is stored, so it is
					// never read again.
					this.setSageType(itemstack, forcedType);
					this.enableJutsu(itemstack, ItemCursemark.CURSEMARK, true);
					itemstack.func_77978_p().func_82580_o("Type");
					sageType = forcedType;
				}

				EntityLivingBase living = (EntityLivingBase) entity;
				boolean flag = ItemCursemark.isSageModeActivated(itemstack);
				// The health modifier is the marker for the whole buff set, since all entries are
				// added or removed together. Changing them only on a mismatch means no modifier is
				// applied twice.
				boolean flag1 = living.func_110148_a(SharedMonsterAttributes.field_111267_a)
						.func_180374_a(buffMap.get(SharedMonsterAttributes.field_111267_a));
				if (flag && !flag1) {
					for (Map.Entry<IAttribute, AttributeModifier> entry : buffMap.entrySet()) {
						IAttributeInstance attr = living.func_110148_a(entry.getKey());
						// An attribute the entity does not have comes back as null and is skipped,
						// so non-player holders still get the rest.
						if (attr != null) {
							attr.func_111121_a(entry.getValue());
						}
					}
				}

				if (!flag && flag1) {
					for (Map.Entry<IAttribute, AttributeModifier> entry : buffMap.entrySet()) {
						IAttributeInstance attr = living.func_110148_a(entry.getKey());
						if (attr != null) {
							attr.func_188479_b(entry.getValue().func_111167_a());
						}
					}
				}

				if (flag) {
					Chakra.Pathway cp = Chakra.pathway(living);
					// Below the stored depletion amount, the mode ends. Otherwise, at tick offset
					// 10 of every 20, a 22-tick effect is renewed and 50 chakra is spent. Because
					// 22 is longer than 20, the effect never lapses between renewals.
					if (cp.getAmount() < tag.func_74769_h(ItemCursemark.SAGECHAKRADEPLETIONAMOUNT)) {
						ItemCursemark.deactivateSageMode(itemstack, living);
					} else if (living.field_70173_aa % 20 == 10) {
						living.func_70690_d(new PotionEffect(MobEffects.field_76443_y, 22, 0, false, false));
						cp.consume(50D);
					}

					Type type = this.getSageType(itemstack);
					if (type != null) {
						// These 30-tick effects are reapplied every tick while the mode is active,
						// so they wear off within 1.5 s of it ending. Amplifiers count from zero,
						// so amplifier 2 is level III.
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
					// is clamped to 0. Stored 10 or less leaves d at 0 or below, so nothing is
					// written and the value stays as it is.
					double d = itemstack.func_77978_p().func_74769_h(ItemCursemark.CURSEMARKFORM2TIME) - 10.0D;
					if (d > 0.0D) {
						d -= 10.0D;
						if (d < 0.0D) {
							d = 0.0D;
						}

						itemstack.func_77978_p().func_74780_a(ItemCursemark.CURSEMARKFORM2TIME, d);
					}
				}

			}
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer entity, EnumHand hand) {
			ItemStack stack = entity.func_184586_b(hand);
			ItemJutsu.JutsuEnum jutsu = this.getCurrentJutsu(stack);
			// Using the item while CURSEMARK is selected and the mode is active turns the mode
			// off. The base action runs only when CURSEMARK is selected or the mode is active. Any
			// other case fails.
			if (jutsu == ItemCursemark.CURSEMARK && ItemCursemark.isSageModeActivated(stack)) {
				ItemCursemark.deactivateSageMode(stack, entity);
				return new ActionResult(EnumActionResult.PASS, stack);
			} else if (jutsu == ItemCursemark.CURSEMARK || ItemCursemark.isSageModeActivated(stack)) {
				ActionResult<ItemStack> res = super.func_77659_a(world, entity, hand);
				// A success from the base call becomes FAIL on the server when the holder has a
				// cloak level above 0 and cloak XP under 800 for 1.
				if (jutsu == ItemCursemark.CURSEMARK && res.func_188397_a() == EnumActionResult.SUCCESS && !world.field_72995_K
						&& EntityBijuManager.cloakLevel(entity) > 0
						&& EntityBijuManager.getCloakXp(entity, 1) < 800) {
					entity.func_146105_b(new TextComponentTranslation("chattext.cursemark.denied", new Object[] {
							EntityBijuManager.getNameOfJinchurikisBiju(entity)
					}), true);
					return new ActionResult(EnumActionResult.FAIL, stack);
				} else {
					return res;
				}
			} else {
				return new ActionResult(EnumActionResult.FAIL, stack);
			}
		}

		@Override
		public boolean onLeftClickEntity(ItemStack itemstack, EntityPlayer attacker, Entity target) {
			// For the LAND type in active mode, a hit on oneself is redirected to the entity in
			// view within reach. It tries a 1.0 margin first, then 1.1. Only a target found on the
			// second try gets func_71059_n here. The possibly null target then goes to super.
			if (attacker.equals(target) && this.getSageType(itemstack) == Type.LAND
					&& ItemCursemark.isSageModeActivated(itemstack)) {
				target = ProcedureUtils.objectEntityLookingAt(attacker,
						ProcedureUtils.getReachDistance(attacker), 1.0D).field_72308_g;
				if (target == null) {
					target = ProcedureUtils
							.objectEntityLookingAt(attacker,
									ProcedureUtils.getReachDistance(attacker), 1.1D).field_72308_g;
					if (target != null) {
						attacker.func_71059_n(target);
					}
				}
			}

			return super.onLeftClickEntity(itemstack, attacker, target);
		}

		@Override
		@SideOnly(Side.CLIENT)
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			Type type = this.getSageType(itemstack);
			if (type != Type.NONE) {
				list.add(TextFormatting.BLUE
						+ (new TextComponentTranslation("tooltip.cursemark.type", new Object[0])).func_150261_e()
						+ type.getLocalizedName() + TextFormatting.RESET);
			}

			if (itemstack.func_77942_o()) {
				// A missing timer reads as 0. The value is in ticks and is shown as whole seconds,
				// so 1200 shows as 60.
				double d = itemstack.func_77978_p().func_74769_h(ItemCursemark.CURSEMARKFORM2TIME);
				list.add(I18n.func_74838_a(TextFormatting.LIGHT_PURPLE
						+ I18n.func_74838_a("tooltip.cursemark.form2")
						+ (long) (d / 20.0D) + TextFormatting.WHITE));
			}

			super.func_77624_a(itemstack, world, list, flag);
		}

		@SideOnly(Side.CLIENT)
		public ModelBiped getArmorModel(EntityLivingBase living, ItemStack stack, EntityEquipmentSlot slot,
				ModelBiped defaultModel) {
			if (!ItemCursemark.isSageModeActivated(stack)) {
				return null;
			} else {
				boolean isSlim = living instanceof AbstractClientPlayer
						&& ((AbstractClientPlayer) living).func_175154_l().equals("slim");
				boolean isForm2 = stack.func_77942_o() && stack.func_77978_p().func_74767_n(CURSEMARKFORM2);
				Renderer.ModelHelmetSnug.Type type;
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

				// One model is cached per item instance. It is rebuilt only when the needed type
				// changes, for example when the wearer's skin switches between slim and default.
				if (!(this.armorModel instanceof Renderer.ModelHelmetSnug)
						|| ((Renderer.ModelHelmetSnug) this.armorModel).getType() != type) {
					this.armorModel = new Renderer.ModelHelmetSnug(type);
				}

				// The cached model is shared by every wearer, so the pose flags are copied from
				// the current entity on each call.
				this.armorModel.field_78117_n = living.func_70093_af();
				this.armorModel.field_78093_q = living.func_184218_aH();
				this.armorModel.field_78091_s = living.func_70631_g_();
				return this.armorModel;
			}
		}

		/**
		 * NONE and unmatched types give null. Each other type has separate textures for form 1 and
		 * form 2.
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
}
