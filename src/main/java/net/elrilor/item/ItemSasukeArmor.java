/*
 * Registers two armor items, sasuke_armorlegs for the LEGS slot and sasuke_armorbody for the CHEST
 * slot, and defines ModelSasukeArmor, the model the body item uses. Both items are queued as
 * suppliers in elements.items, and Forge later fills the legs and body holders that registerModels
 * needs. On each setSlotVisible call the legs item picks one of two textures from the stack's
 * collarOpen value. The body item keeps the model and texture set in init. ModelSasukeArmor
 * extends the SOUND5 ninja armor model and hangs a tree of rope boxes under its vest part.
 */
package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.creativetab.TabModTab;
import net.narutomod.item.ItemNinjaArmor;

@ElementsElrilorMod.ModElement.Tag
public class ItemSasukeArmor extends ElementsElrilorMod.ModElement {
    @GameRegistry.ObjectHolder("elrilor:sasuke_armorbody")
    public static final Item body = null;

    @GameRegistry.ObjectHolder("elrilor:sasuke_armorlegs")
    public static final Item legs = null;

    public ItemSasukeArmor(ElementsElrilorMod instance) {
        super(instance, 161);
    }

    public void initElements() {
        this.elements.items.add(() -> new ItemNinjaArmor.Base(ItemNinjaArmor.Type.KONOHA, EntityEquipmentSlot.LEGS) {
            protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
                return new Armor4Slot();
            }

            class Armor4Slot extends ItemNinjaArmor.ArmorData {
                /**
                 * Both paths are fixed per instance. init starts with the open one, but
                 * setSlotVisible overwrites texture on every call, so the value from init lasts
                 * only until the first call.
                 */
                private final String textureOpened = "elrilor:textures/sasukeclothes_collaropen.png";

                private final String textureClosed = "elrilor:textures/sasukeclothes.png";

                @SideOnly(Side.CLIENT)
                protected void init() {
                    ItemNinjaArmor.ModelNinjaArmor armorModel = new ItemNinjaArmor.ModelNinjaArmor(ItemNinjaArmor.Type.KONOHA);
                    // Only the two arm vest layers have field_78806_j cleared here. The
                    // setSlotVisible branches set it on three other parts.
                    armorModel.rightArmVestLayer.field_78806_j = false;
                    armorModel.leftArmVestLayer.field_78806_j = false;
                    this.model = armorModel;
                    this.texture = textureOpened;
                }

                // The stack's "collarOpen" tag selects the open or closed collar texture
                @SideOnly(Side.CLIENT)
                public void setSlotVisible(ItemStack stack, Entity entity, EntityEquipmentSlot slot) {
                    // The && short-circuits, so func_77978_p is called only after func_77942_o
                    // returns true. Any stack that fails either test gets the closed texture.
                    if (stack.func_77942_o() && stack.func_77978_p().func_74767_n("collarOpen")) {
                        this.texture = textureOpened;
                        // Both branches set field_78806_j on the same three parts, so the chosen
                        // texture is the only difference between them.
                        this.model.field_178723_h.field_78806_j = true;
                        this.model.field_178724_i.field_78806_j = true;
                        this.model.field_178720_f.field_78806_j = true;
                    } else {
                        this.texture = textureClosed;
                        this.model.field_178723_h.field_78806_j = true;
                        this.model.field_178724_i.field_78806_j = true;
                        this.model.field_178720_f.field_78806_j = true;
                    }
                }
            }
        }.func_77655_b("sasuke_armorlegs").setRegistryName("sasuke_armorlegs").func_77637_a(TabModTab.tab));
        // The body item pairs the SOUND5 type with the CHEST slot. Its data ignores both arguments
        // and uses ModelSasukeArmor, which also passes SOUND5 to its super constructor.
        this.elements.items.add(() -> new ItemNinjaArmor.Base(ItemNinjaArmor.Type.SOUND5, EntityEquipmentSlot.CHEST) {
            protected ItemNinjaArmor.ArmorData setArmorData(ItemNinjaArmor.Type type, EntityEquipmentSlot slotIn) {
                return new Armor4Slot();
            }

            class Armor4Slot extends ItemNinjaArmor.ArmorData {
                @SideOnly(Side.CLIENT)
                protected void init() {
                    ItemSasukeArmor.ModelSasukeArmor armorModel = new ItemSasukeArmor.ModelSasukeArmor();
                    // The shirt and both shirt arms are cleared as in the robe, while the vest,
                    // which carries the rope tree, is left untouched.
                    armorModel.shirt.field_78806_j = false;
                    armorModel.shirtRightArm.field_78806_j = false;
                    armorModel.shirtLeftArm.field_78806_j = false;
                    this.model = armorModel;
                    this.texture = "elrilor:textures/sasukebeltt.png";
                }

                @SideOnly(Side.CLIENT)
                public void setSlotVisible() {}
            }
        }.func_77655_b("sasuke_armorbody").setRegistryName("sasuke_armorbody").func_77637_a(TabModTab.tab));
    }

    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Both holders must already be filled by registration, and each one binds metadata 0 to
        // the inventory variant of its own registry name.
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("elrilor:sasuke_armorbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("elrilor:sasuke_armorlegs", "inventory"));
    }

    /**
     * Every part built here hangs from vest through rope2, so as children they follow the vest
     * part's placement.
     */
    public static class ModelSasukeArmor extends ItemNinjaArmor.ModelNinjaArmor {
        public ModelSasukeArmor() {
            super(ItemNinjaArmor.Type.SOUND5);
            ModelRenderer rope2 = new ModelRenderer(this);
            rope2.func_78793_a(0.0F, 10.0F, 0.0F);
            this.vest.func_78792_a(rope2);
            // The ModelBox arguments are the texture offset (36,16), then the corner, size and
            // inflation. With x at -4.5 and a width of 9, the band ends at 4.5, so it is centered.
            // The second box runs from y -1.5 to -0.5, which leaves a 0.5 gap above the first band
            // at y 0. Both boxes grow by 0.3 per side.
            rope2.field_78804_l.add(new ModelBox(rope2, 36, 16, -4.5F, 0.0F, -2.5F, 9, 1, 5, 0.3F, false));
            rope2.field_78804_l.add(new ModelBox(rope2, 36, 16, -4.5F, -1.5F, -2.5F, 9, 1, 5, 0.3F, false));
            ModelRenderer cube_r17 = new ModelRenderer(this);
            // cube_r17 and cube_r18 form a left-right pair. Their pivots differ only in the sign
            // of x (±2.5242), and cube_r18's box sets the mirror flag. Their rotations are set
            // separately and are not exact negatives of each other.
            cube_r17.func_78793_a(-2.5242F, -4.1207F, 5.6785F);
            rope2.func_78792_a(cube_r17);
            setRotationAngle(cube_r17, -0.1037F, 0.162F, 1.7331F);
            cube_r17.field_78804_l.add(new ModelBox(cube_r17, 40, 19, 7.7689F, -0.9553F, -8.8621F, 7, 2, 2, 0.0F, false));
            ModelRenderer cube_r18 = new ModelRenderer(this);
            cube_r18.func_78793_a(2.5242F, -4.1207F, 5.6785F);
            rope2.func_78792_a(cube_r18);
            setRotationAngle(cube_r18, -0.0492F, -0.1049F, -1.6156F);
            cube_r18.field_78804_l.add(new ModelBox(cube_r18, 40, 19, -13.6689F, -3.9553F, -9.1621F, 7, 2, 2, 0.0F, true));
            ModelRenderer loop4 = new ModelRenderer(this);
            // loop4 holds no boxes of its own. As a parent, it carries its transform to the six
            // children cube_r19 through cube_r24.
            loop4.func_78793_a(-0.8076F, -0.7437F, 6.0F);
            rope2.func_78792_a(loop4);
            setRotationAngle(loop4, 0.0F, -0.2618F, 0.3927F);
            ModelRenderer cube_r19 = new ModelRenderer(this);
            cube_r19.func_78793_a(0.0F, 0.0F, -0.4F);
            loop4.func_78792_a(cube_r19);
            setRotationAngle(cube_r19, -0.1309F, 0.0F, -1.9984F);
            // The two 5x2x2 boxes share x and z and sit 2 apart in y (-2.1071 and -4.1071), so
            // they stack with no gap.
            cube_r19.field_78804_l.add(new ModelBox(cube_r19, 41, 19, -2.4822F, -2.1071F, -9.6433F, 5, 2, 2, 0.0F, false));
            cube_r19.field_78804_l.add(new ModelBox(cube_r19, 41, 19, -2.4822F, -4.1071F, -9.6433F, 5, 2, 2, 0.0F, false));
            ModelRenderer cube_r20 = new ModelRenderer(this);
            // cube_r20, cube_r21 and cube_r22 share this pivot and differ only in rotation and box
            // offset.
            cube_r20.func_78793_a(1.8906F, 1.8933F, -10.0048F);
            loop4.func_78792_a(cube_r20);
            setRotationAngle(cube_r20, -0.1309F, 0.0F, -1.5621F);
            cube_r20.field_78804_l.add(new ModelBox(cube_r20, 41, 19, -2.8083F, -0.3981F, -1.0783F, 5, 2, 2, 0.0F, false));
            ModelRenderer cube_r21 = new ModelRenderer(this);
            cube_r21.func_78793_a(1.8906F, 1.8933F, -10.0048F);
            loop4.func_78792_a(cube_r21);
            setRotationAngle(cube_r21, -0.0306F, 0.1719F, -0.0899F);
            cube_r21.field_78804_l.add(new ModelBox(cube_r21, 41, 19, -3.4779F, -2.0985F, -1.0095F, 5, 2, 2, 0.0F, false));
            ModelRenderer cube_r22 = new ModelRenderer(this);
            cube_r22.func_78793_a(1.8906F, 1.8933F, -10.0048F);
            loop4.func_78792_a(cube_r22);
            setRotationAngle(cube_r22, 0.0945F, 0.147F, 0.6615F);
            cube_r22.field_78804_l.add(new ModelBox(cube_r22, 41, 19, -2.6542F, 0.3022F, -0.9095F, 5, 2, 2, 0.0F, false));
            ModelRenderer cube_r23 = new ModelRenderer(this);
            // cube_r23 and cube_r24 share a second pivot and use boxes 6 long instead of 5.
            cube_r23.func_78793_a(-1.3541F, -0.3692F, -0.4F);
            loop4.func_78792_a(cube_r23);
            setRotationAngle(cube_r23, -0.0744F, 0.158F, -0.7913F);
            cube_r23.field_78804_l.add(new ModelBox(cube_r23, 41, 19, -4.2294F, -0.4F, -9.8933F, 6, 2, 2, 0.0F, false));
            ModelRenderer cube_r24 = new ModelRenderer(this);
            cube_r24.func_78793_a(-1.3541F, -0.3692F, -0.4F);
            loop4.func_78792_a(cube_r24);
            setRotationAngle(cube_r24, 0.0602F, 0.1639F, 0.0049F);
            cube_r24.field_78804_l.add(new ModelBox(cube_r24, 41, 19, -3.5294F, 0.0F, -9.7933F, 6, 2, 2, 0.0F, false));
        }
    }
}
