/*
 * Builds one chest armor item whose client model adds a shoulder pad and a layered collar to the
 * inherited ninja armor model. initElements creates a material and queues a factory for an
 * ItemNinjaArmor.Base whose ArmorData installs ModelVestPad with the senju_tobirama texture. Forge
 * fills the body holder once the item is registered, and registerModels maps it to its inventory
 * model. The pad hangs from the vest part and the collar from a separate inherited part.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemNinjaArmor;

@ElementsElrilorMod.ModElement.Tag
public class ItemSenju2 extends ElementsElrilorMod.ModElement {
	/**
	 * Filled by Forge from the holder string, which has to match the registry name set in
	 * initElements. Otherwise body stays null when registerModels passes it on.
	 */
	@GameRegistry.ObjectHolder("elrilor:senju_2body")
	public static final Item body = null;

	public ItemSenju2(ElementsElrilorMod instance) {
		super(instance, 61);
	}

	@Override
	public void initElements() {
		// The reduction array is indexed feet first, so this chest piece uses 7. The other
		// arguments are durability factor 30, enchantability 9, the equip sound and zero
		// toughness.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("SENJU_ARMOR", "narutomod:sasuke_", 30,
				new int[]{2, 5, 7, 2}, 9, SoundEvents.field_187725_r, 0.0F);
		// Only a factory is added here, so the item and its ArmorData are constructed when the
		// supplier is invoked.
		elements.items.add(() -> new ItemNinjaArmor.Base(ItemNinjaArmor.Type.WAR1, enuma, EntityEquipmentSlot.CHEST) {
			@Override
			protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
				return new Armor4Slot();
			}

			class Armor4Slot extends ItemNinjaArmor.ArmorData {

				@SideOnly(Side.CLIENT)
				protected void init() {
					ModelVestPad model1 = new ModelVestPad();
					// The inherited shirt and both shirt arms get their flag cleared in this
					// armor's model.
					model1.shirt.field_78806_j = false;
					model1.shirtRightArm.field_78806_j = false;
					model1.shirtLeftArm.field_78806_j = false;
					this.model = model1;
					this.texture = "elrilor:textures/senju_tobirama.png";
				}

				@SideOnly(Side.CLIENT)
				public void setSlotVisible() {
					// Clears the flag on all three of these inherited parts whenever it runs.
					this.model.field_178720_f.field_78806_j = false;
					this.model.field_178721_j.field_78806_j = false;
					this.model.field_178722_k.field_78806_j = false;
				}
			}
		}.func_77655_b("senju_2body").setRegistryName("senju_2body").func_77637_a(TabModTab.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Metadata 0 of body is mapped to the "inventory" variant of elrilor:senju_2body.
		ModelLoader.setCustomModelResourceLocation(body, 0,
				new ModelResourceLocation("elrilor:senju_2body", "inventory"));
	}

	public static class ModelVestPad extends ItemNinjaArmor.ModelNinjaArmor {
		public ModelVestPad() {
			super(ItemNinjaArmor.Type.WAR1);
			ModelRenderer Vestpad = new ModelRenderer(this);
			// The pad pivots on the vest at this point and turns roughly 90 degrees on X and Z and
			// 34 degrees on Y. The two plates below inherit that turn.
			Vestpad.func_78793_a(0.0725F, 11.7787F, -2.1F);
			this.vest.func_78792_a(Vestpad);
			setRotationAngle(Vestpad, 1.5674F, 0.5865F, 1.5816F);
			Vestpad.field_78804_l.add(new ModelBox(Vestpad, 36, 0, -1.1F, -0.5F, -2.0F, 4, 1, 4, 0.31F, false));
			ModelRenderer VestPad4 = new ModelRenderer(this);
			VestPad4.func_78793_a(0.2F, -0.8F, 0.0F);
			Vestpad.func_78792_a(VestPad4);
			setRotationAngle(VestPad4, 0.0F, 0.0F, 0.0873F);
			ModelRenderer sandshoulder4_r1 = new ModelRenderer(this);
			sandshoulder4_r1.func_78793_a(2.5F, 0.0F, 0.0F);
			VestPad4.func_78792_a(sandshoulder4_r1);
			setRotationAngle(sandshoulder4_r1, 0.0F, 0.0F, 0.2182F);
			// Relative to the base pad this plate is tilted 0.0873 + 0.2182 = 0.3055 rad, about
			// 17.5 degrees, and inflated 0.2 instead of 0.31.
			sandshoulder4_r1.field_78804_l.add(new ModelBox(sandshoulder4_r1, 36, 0, -2.1F, 0.8F, -2.0F, 4, 1, 4, 0.2F, false));
			ModelRenderer VestPad5 = new ModelRenderer(this);
			VestPad5.func_78793_a(2.0F, 0.0F, 0.0F);
			VestPad4.func_78792_a(VestPad5);
			setRotationAngle(VestPad5, 0.0F, 0.0F, 0.0873F);
			ModelRenderer sandshoulder5_r1 = new ModelRenderer(this);
			sandshoulder5_r1.func_78793_a(2.5F, 0.0F, 0.0F);
			VestPad5.func_78792_a(sandshoulder5_r1);
			setRotationAngle(sandshoulder5_r1, 0.0F, 0.0F, 0.3491F);
			// Accumulated tilt is 0.0873 + 0.0873 + 0.3491 = 0.5237 rad, about 30 degrees, with
			// the smallest inflation, 0.1.
			sandshoulder5_r1.field_78804_l.add(new ModelBox(sandshoulder5_r1, 36, 0, -1.2F, 1.4F, -2.0F, 4, 1, 4, 0.1F, false));
			// collar2 has no box of its own; it is the pivot every collar panel hangs from, so
			// moving it moves the whole collar. It attaches to field_78115_e rather than to the
			// vest.
			ModelRenderer collar2 = new ModelRenderer(this);
			collar2.func_78793_a(0.0F, -0.1F, -1.1F);
			this.field_78115_e.func_78792_a(collar2);
			ModelRenderer collar1 = new ModelRenderer(this);
			collar1.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar1);
			// X angles step by about 0.0436 rad (2.5 degrees). They run from -1.0472 (-60 degrees)
			// here through -1.0908 and -1.1345 to -1.7017 (about -97.5 degrees) on collar17,
			// sixteen panels in all.
			setRotationAngle(collar1, -1.0472F, 0.0F, 0.0F);
			// Each panel is a flat 14x10x0 plane spanning x -7 to 7 and y -10 to 0. Its bottom
			// edge lies on the pivot, so the X rotation tilts it about that edge. All panels use
			// texture offset 33,18.
			collar1.field_78804_l.add(new ModelBox(collar1, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, false));
			ModelRenderer collar3 = new ModelRenderer(this);
			collar3.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar3);
			// From collar3 through collar16 the Z angle alternates between +0.0873 and -0.0873,
			// about 5 degrees each way, so neighbouring panels lean opposite ways. collar1 and
			// collar17 keep Z at 0.
			setRotationAngle(collar3, -1.0908F, 0.0F, 0.0873F);
			// The final true mirrors the texture on this panel. The mirror flag is set panel by
			// panel below, so check each one when reordering.
			collar3.field_78804_l.add(new ModelBox(collar3, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, true));
			ModelRenderer collar4 = new ModelRenderer(this);
			collar4.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar4);
			setRotationAngle(collar4, -1.1345F, 0.0F, -0.0873F);
			collar4.field_78804_l.add(new ModelBox(collar4, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, false));
			ModelRenderer collar5 = new ModelRenderer(this);
			collar5.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar5);
			setRotationAngle(collar5, -1.1781F, 0.0F, 0.0873F);
			collar5.field_78804_l.add(new ModelBox(collar5, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, true));
			ModelRenderer collar6 = new ModelRenderer(this);
			// collar6 through collar9 pivot at z -2.634, which differs by 0.25 from the -2.884
			// used by the other panels.
			collar6.func_78793_a(0.0F, -0.116F, -2.634F);
			collar2.func_78792_a(collar6);
			setRotationAngle(collar6, -1.2217F, 0.0F, -0.0873F);
			collar6.field_78804_l.add(new ModelBox(collar6, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, false));
			ModelRenderer collar7 = new ModelRenderer(this);
			collar7.func_78793_a(0.0F, -0.116F, -2.634F);
			collar2.func_78792_a(collar7);
			setRotationAngle(collar7, -1.2654F, 0.0F, 0.0873F);
			collar7.field_78804_l.add(new ModelBox(collar7, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, true));
			ModelRenderer collar8 = new ModelRenderer(this);
			collar8.func_78793_a(0.0F, -0.116F, -2.634F);
			collar2.func_78792_a(collar8);
			setRotationAngle(collar8, -1.309F, 0.0F, -0.0873F);
			collar8.field_78804_l.add(new ModelBox(collar8, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, false));
			ModelRenderer collar9 = new ModelRenderer(this);
			collar9.func_78793_a(0.0F, -0.116F, -2.634F);
			collar2.func_78792_a(collar9);
			setRotationAngle(collar9, -1.3526F, 0.0F, 0.0873F);
			collar9.field_78804_l.add(new ModelBox(collar9, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, true));
			ModelRenderer collar10 = new ModelRenderer(this);
			collar10.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar10);
			setRotationAngle(collar10, -1.3963F, 0.0F, -0.0873F);
			collar10.field_78804_l.add(new ModelBox(collar10, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, false));
			ModelRenderer collar11 = new ModelRenderer(this);
			collar11.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar11);
			setRotationAngle(collar11, -1.4399F, 0.0F, 0.0873F);
			collar11.field_78804_l.add(new ModelBox(collar11, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, true));
			ModelRenderer collar12 = new ModelRenderer(this);
			collar12.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar12);
			setRotationAngle(collar12, -1.4835F, 0.0F, -0.0873F);
			collar12.field_78804_l.add(new ModelBox(collar12, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, true));
			ModelRenderer collar13 = new ModelRenderer(this);
			collar13.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar13);
			setRotationAngle(collar13, -1.5272F, 0.0F, 0.0873F);
			collar13.field_78804_l.add(new ModelBox(collar13, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, false));
			ModelRenderer collar14 = new ModelRenderer(this);
			collar14.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar14);
			setRotationAngle(collar14, -1.5708F, 0.0F, -0.0873F);
			collar14.field_78804_l.add(new ModelBox(collar14, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, true));
			ModelRenderer collar15 = new ModelRenderer(this);
			collar15.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar15);
			setRotationAngle(collar15, -1.6144F, 0.0F, 0.0873F);
			collar15.field_78804_l.add(new ModelBox(collar15, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, false));
			ModelRenderer collar16 = new ModelRenderer(this);
			collar16.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar16);
			setRotationAngle(collar16, -1.6581F, 0.0F, -0.0873F);
			collar16.field_78804_l.add(new ModelBox(collar16, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, true));
			ModelRenderer collar17 = new ModelRenderer(this);
			collar17.func_78793_a(0.0F, -0.116F, -2.884F);
			collar2.func_78792_a(collar17);
			setRotationAngle(collar17, -1.7017F, 0.0F, 0.0F);
			// collar17 closes the fan at about -97.5 degrees with no Z lean, matching collar1 at
			// the other end.
			collar17.field_78804_l.add(new ModelBox(collar17, 33, 18, -7.0F, -10.0F, 0.0F, 14, 10, 0, 0.0F, false));
		}
	}
}
