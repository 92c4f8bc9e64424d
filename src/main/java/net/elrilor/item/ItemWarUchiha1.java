/*
 * Registers the chest armor item war_uchiha_1body with its own armor material and a custom vest
 * model, and binds its inventory model. initElements queues a supplier whose anonymous subclass
 * swaps in armor data built on ModelVestPad. ModelVestPad extends the WAR1 ninja-armor model with
 * a chain of shoulder-pad parts hung from the vest. The registered item is injected into body,
 * which registerModels reads on the client.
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

@ElementsElrilorMod.ModElement.Tag
public class ItemWarUchiha1 extends ElementsElrilorMod.ModElement {
    /**
     * Filled with the item registered under this name, and null until that registration.
     */
    @GameRegistry.ObjectHolder("elrilor:war_uchiha_1body")
    public static final Item body = null;

    public ItemWarUchiha1 (ElementsElrilorMod instance) {
        super(instance, 163);
    }

    @Override
    public void initElements() {
        // Adds a separate material named SAMURAI_ARMOR. It reuses the sasuke_ texture prefix and
        // the same numbers as the uzumaki material.
        ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("SAMURAI_ARMOR",
                "narutomod:sasuke_", 30, new int[]{2, 5, 7, 2}, 9,
                SoundEvents.field_187725_r, 0F);

        elements.items.add(() -> new net.narutomod.item.ItemNinjaArmor.Base(
                net.narutomod.item.ItemNinjaArmor.Type.WAR1,
                enuma,
                EntityEquipmentSlot.CHEST
        ) {
            protected net.narutomod.item.ItemNinjaArmor.ArmorData setArmorData(
                    net.narutomod.item.ItemNinjaArmor.Type type,
                    EntityEquipmentSlot slotIn) {
                // Returns a fresh Armor4Slot whatever the type and slot.
                return new Armor4Slot();
            }

            class Armor4Slot extends net.narutomod.item.ItemNinjaArmor.ArmorData {
                @SideOnly(Side.CLIENT)
                protected void init() {
                    // Uses the vest-pad model in place of a plain WAR1 model, sets field_78806_j
                    // false on the shirt and both shirt arms, and points at a narutomod texture.
                    ModelVestPad model1 = new ModelVestPad();
                    model1.shirt.field_78806_j = false;
                    model1.shirtRightArm.field_78806_j = false;
                    model1.shirtLeftArm.field_78806_j = false;
                    this.model = model1;
                    this.texture = "narutomod:textures/wa1armor.png";
                }

                @SideOnly(Side.CLIENT)
                public void setSlotVisible() {
                    // Sets field_78806_j true on three parts of the model assigned in init.
                    model.field_178720_f.field_78806_j = true;
                    model.field_178721_j.field_78806_j = true;
                    model.field_178722_k.field_78806_j = true;
                }
            }
        }.func_77655_b("war_uchiha_1body").setRegistryName("war_uchiha_1body")
                .func_77637_a(TabModTab.tab));
    }
    /**
     * Each part is passed to its parent's func_78792_a. Vestpad hangs under vest, VestPad4 under
     * Vestpad, VestPad5 under VestPad4, and each sandshoulder part under the pad before it, so
     * offsets and rotations stack down this chain.
     */
    public static class ModelVestPad extends net.narutomod.item.ItemNinjaArmor.ModelNinjaArmor {
        public ModelVestPad() {
            super(net.narutomod.item.ItemNinjaArmor.Type.WAR1);
            ModelRenderer Vestpad;
            Vestpad = new ModelRenderer(this);
            Vestpad.func_78793_a(0.0725F, 11.7787F, -2.1F);
            vest.func_78792_a(Vestpad);
            // Angles are in radians. About 1.57 on x and z is roughly a quarter turn on each axis.
            setRotationAngle(Vestpad, 1.5674F, 0.5865F, 1.5816F);
            // ModelBox arguments are texture offset 36,0, corner -1.1,-0.5,-2.0, size 4x1x4,
            // inflation 0.31, not mirrored. All three boxes share texture offset 36,0 and differ
            // only in position and inflation.
            Vestpad.field_78804_l.add(new ModelBox(Vestpad, 36, 0, -1.1F, -0.5F, -2.0F, 4, 1, 4, 0.31F, false));

            // VestPad4 and VestPad5 hold no boxes. They only add 0.0873 radians about z to
            // everything below them.
            ModelRenderer VestPad4 = new ModelRenderer(this);
            VestPad4.func_78793_a(0.2F, -0.8F, 0.0F);
            Vestpad.func_78792_a(VestPad4);
            setRotationAngle(VestPad4, 0.0F, 0.0F, 0.0873F);


            ModelRenderer sandshoulder4_r1 = new ModelRenderer(this);
            sandshoulder4_r1.func_78793_a(2.5F, 0.0F, 0.0F);
            VestPad4.func_78792_a(sandshoulder4_r1);
            setRotationAngle(sandshoulder4_r1, 0.0F, 0.0F, 0.2182F);
            sandshoulder4_r1.field_78804_l.add(new ModelBox(sandshoulder4_r1, 36, 0, -2.1F, 0.8F, -2.0F, 4, 1, 4, 0.2F, false));

            ModelRenderer VestPad5 = new ModelRenderer(this);
            VestPad5.func_78793_a(2.0F, 0.0F, 0.0F);
            VestPad4.func_78792_a(VestPad5);
            setRotationAngle(VestPad5, 0.0F, 0.0F, 0.0873F);


            ModelRenderer sandshoulder5_r1 = new ModelRenderer(this);
            sandshoulder5_r1.func_78793_a(2.5F, 0.0F, 0.0F);
            VestPad5.func_78792_a(sandshoulder5_r1);
            setRotationAngle(sandshoulder5_r1, 0.0F, 0.0F, 0.3491F);
            // The outermost plate's z tilt stacks on VestPad4 and VestPad5: 0.0873 + 0.0873 +
            // 0.3491 is about 0.52 radians, on top of Vestpad's own rotation.
            sandshoulder5_r1.field_78804_l.add(new ModelBox(sandshoulder5_r1, 36, 0, -1.2F, 1.4F, -2.0F, 4, 1, 4, 0.1F, false));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Metadata 0 maps to the inventory variant. body must already hold the injected item.
        ModelLoader.setCustomModelResourceLocation(body, 0,
                new ModelResourceLocation("elrilor:war_uchiha_1body", "inventory"));
    }
}
