package net.elrilor.item;
import com.google.common.collect.Maps;
import java.util.Map;
import java.util.Random;

import net.elrilor.ElrilorModVariables;
import net.elrilor.ElementsElrilorMod;
import net.elrilor.gui.overlay.OverlayChakraDisplay;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.Chakra;
import net.narutomod.entity.EntityRendererRegister;
import net.narutomod.item.ItemJutsu;
import net.narutomod.procedure.ProcedureUtils;

@ElementsElrilorMod.ModElement.Tag
public class ItemCursemark extends ElementsElrilorMod.ModElement {
	@GameRegistry.ObjectHolder("elrilor:cursemark")
	public static final Item block = null;
	public static final String CURSEMARKFORM2TIME = ElrilorModVariables.cursemarkEvolvedTime;
    public static final ItemJutsu.JutsuEnum CURSEMARK = new ItemJutsu.JutsuEnum(0, "tooltip.cursemark.mode", 'S', 10d, new CurseMark());
    private static final Random RAND = new Random();

    public static boolean canUseSageMode(EntityLivingBase entity) {
		if (entity instanceof EntityPlayer) {
			// True only for a player holding a matching stack whose item reports SUCCESS for
			// CURSEMARK. Non-players always get false.
			ItemStack stack = ProcedureUtils.getMatchingItemStack(entity, block);
			return stack != null && ((RangedItem)stack.func_77973_b()).canActivateJutsu(stack, CURSEMARK, (EntityPlayer)entity) == EnumActionResult.SUCCESS;
		}
		return false;
	}

	public static Type getSageType(EntityLivingBase entity) {
		if (entity instanceof EntityPlayer) {
			// NONE when the entity is not a player or has no matching stack.
			ItemStack stack = ProcedureUtils.getMatchingItemStack(entity, block);
			if (stack != null) {
				return ((RangedItem)stack.func_77973_b()).getSageType(stack);
			}
		}
		return Type.NONE;
	}

	public static boolean isSageModeActivated(ItemStack stack) {
		// The mode counts as active only while the stack holds "SageChakraDepletionAmount" as an
		// NBT double (tag type 6). Removing that tag is what turns the mode off.
		return stack.func_77942_o() && stack.func_77978_p().func_150297_b("SageChakraDepletionAmount", 6);
	}

	public static boolean isSageModeActivated(EntityLivingBase entity) {
		if (entity instanceof EntityPlayer) {
			ItemStack stack = ProcedureUtils.getMatchingItemStack(entity, block);
			return stack != null && isSageModeActivated(stack);
		}
		return false;
	}

	public static void deactivateSageMode(EntityLivingBase entity) {
		if (entity instanceof EntityPlayer) {
			ItemStack stack = ProcedureUtils.getMatchingItemStack((EntityPlayer)entity, block);
			if (stack != null && isSageModeActivated(stack)) {
				deactivateSageMode(stack, entity);
			}
		}
	}

	private static void deactivateSageMode(ItemStack stack, EntityLivingBase entity) {
		if (stack.func_77942_o()) {
			Chakra.Pathway cp = Chakra.pathway(entity);
			// The chakra amount recorded at activation. Any chakra above it is removed, e.g.
			// recorded 100 and current 150 consumes 50. When the recorded amount is 0 or current
			// is not above it, nothing is consumed.
			double d = stack.func_77978_p().func_74769_h("SageChakraDepletionAmount");
			if (d > 0d && cp.getAmount() > d) {
				cp.consume(cp.getAmount() - d);
			}
			// Both tags go together. Clearing the depletion amount is what makes
			// isSageModeActivated return false.
			stack.func_77978_p().func_82580_o("CursemarkForm2");
			stack.func_77978_p().func_82580_o("SageChakraDepletionAmount");
		}
		// The flame overlay is only told to turn off for a server-side player.
		if (entity instanceof EntityPlayerMP) {
			OverlayChakraDisplay.ShowFlamesMessage.send((EntityPlayerMP)entity, false);
		}
	}

	/**
	 * Forge event handlers that end the mode and turn non-senjutsu hits into senjutsu ones.
	 */
	public static class EventHook {
		@SubscribeEvent
		public void onDeath(LivingDeathEvent event) {
			// Death ends the mode, so it does not carry past respawn.
			deactivateSageMode(event.getEntityLiving());
		}

		@SubscribeEvent
		public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
			// Skips the client world, so only the server copy of the stack is changed.
			if (!event.player.field_70170_p.field_72995_K) {
			deactivateSageMode(event.player);
			}
		}

		@SubscribeEvent
		public void onAttack(LivingAttackEvent event) {
			if (event.getSource().func_76364_f() instanceof EntityPlayer) {
				EntityPlayer attacker = (EntityPlayer)event.getSource().func_76364_f();
				// The replacement hit is senjutsu damage, so it fails this check when it fires the
				// event again. That is what keeps it from recursing.
				if (isSageModeActivated(attacker) && !ItemJutsu.isDamageSourceSenjutsu(event.getSource())) {
					// The original hit is cancelled and dealt again for the same amount as
					// senjutsu damage from the attacker.
					event.setCanceled(true);
					event.getEntityLiving().func_70097_a(ItemJutsu.causeSenjutsuDamage(attacker, null), event.getAmount());
				}
			}
		}
	}

	/**
	 * Jutsu callback for the curse mark. Power 2 starts the first form, and full power 4 can start
	 * form 2.
	 */
	public static class CurseMark implements ItemJutsu.IJutsuCallback {
		@Override
		public boolean createJutsu(ItemStack stack, EntityLivingBase entity, float power) {
			// Below power 2 nothing is recorded or consumed, and false is returned.
			if (power < 2f)
				return false;
			Chakra.Pathway cp = Chakra.pathway(entity);
			// Written before the power-4 checks, so the mode counts as active even when the form-2
			// branch below does nothing.
			stack.func_77978_p().func_74780_a("SageChakraDepletionAmount", cp.getAmount());
			// XP modifier applies only when this stack is the cursemark item with CURSEMARK
			// selected, otherwise 1. It scales the per-call amount, e.g. f = 1.5 gives -0.3 / 1.5
			// = -0.2.
			float f = stack.func_77973_b() == ItemCursemark.block && 
			    ((RangedItem)stack.func_77973_b()).getCurrentJutsuPublic(stack) == ItemCursemark.CURSEMARK ? 
			    ((RangedItem)stack.func_77973_b()).getCurrentJutsuXpModifier(stack, entity) : 1f;
			// 4 equals getMaxPower, so form 2 needs a full charge.
			if (power >= 4f) {
				// Form 2 also needs the stored timer value to exist and be at or below 0.
				// Otherwise only the depletion amount above is set, and true is still returned.
				if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(CURSEMARKFORM2TIME)) {
					double t = stack.func_77978_p().func_74769_h(CURSEMARKFORM2TIME);
					if (t <= 0d) {
						int s = (int) (t / 20d);
						stack.func_77978_p().func_74757_a("CursemarkForm2", true);
						cp.consume(-0.3f / f, true);
						if (entity instanceof EntityPlayerMP)
							OverlayChakraDisplay.ShowFlamesMessage.send((EntityPlayerMP)entity, true);
					}
				}
			} else {
				// Power from 2 up to below 4 gives the first form and clears any form-2 flag.
				cp.consume(-0.2f / f, true);
				stack.func_77978_p().func_74757_a("CursemarkForm2", false);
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
			// Looks up the translation key "entity.<name>.name".
			return new TextComponentTranslation("entity."+this.name+".name", new Object[0]).func_150261_e();
		}

		public int getID() {
			return this.id;
		}

		public static Type random() {
			// nextInt(4) gives 0..3, so this yields ids 1..4 and never NONE.
			return getTypeFromId(1 + ItemCursemark.RAND.nextInt(4));
		}

		static {
			// Runs after every constant exists and after both maps are created. Filling the maps
			// from the constructor would find them still null.
			for (Type type : Type.values()) {
				TYPES_BY_ID.put(type.getID(), type);
				TYPES_BY_NAME.put(type.name, type);
			}
		}

		public static Type getTypeFromId(int id) {
			// Unknown ids fall back to NONE rather than null.
			return TYPES_BY_ID.containsKey(id) ? TYPES_BY_ID.get(id) : NONE;
		}

		public static Type getTypeFromName(String s) {
			// Unknown or null names fall back to NONE.
			return TYPES_BY_NAME.containsKey(s) ? TYPES_BY_NAME.get(s) : NONE;
		}
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		new Renderer().register();
	}

	public static class Renderer extends EntityRendererRegister {
		private static Renderer instance;

		public Renderer() {
			// Keeps the most recently constructed Renderer.
			instance = this;
		}

		@SideOnly(Side.CLIENT)
		public static class ModelHelmetSnug extends ModelBiped {
			public enum Type {Sasuke,SasukeSlim, Kimimaro,KimimaroSlim, Tayuya,TayuyaSlim, Jirobo,JiroboSlim, Guren,GurenSlim;}
			private final Type type;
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
			 * The no-argument form uses the Sasuke variant.
			 */
			public ModelHelmetSnug() {
				this(Type.Sasuke);
			}
		}
	}
}
