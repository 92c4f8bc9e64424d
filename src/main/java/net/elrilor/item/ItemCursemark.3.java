package net.elrilor.item;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.narutomod.entity.EntityRendererRegister;

@ElementsElrilorMod.ModElement.Tag
public class ItemCursemark extends ElementsElrilorMod.ModElement {

	public static class Renderer extends EntityRendererRegister {
	    // Helmet model: copies the wearer's head, body and limb poses and animates the tail and wings.
	    @SideOnly(Side.CLIENT)
		public static class ModelHelmetSnug extends ModelBiped {
			private ModelBiped wearerModel;
			private ModelRenderer wing;
			private ModelRenderer wing2;
			private ModelRenderer tail;
	
	        @Override
	        public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	            // Body, arms and legs are set visible before every render so an earlier visibility
	            // change does not carry over; head and headwear are left as they are.
	            this.field_78115_e.field_78806_j = true;
	            this.field_178724_i.field_78806_j = true;
	            this.field_178722_k.field_78806_j = true;
	            this.field_178723_h.field_78806_j = true;
	            this.field_178721_j.field_78806_j = true;
	            // The paired GlStateManager calls wrap the parent render, so the state switched
	            // here is switched back right after it.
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
	            // Only a ModelBiped source is kept; any other leaves the previously stored model
	            // in place.
	            if (model instanceof ModelBiped ) {
	                this.wearerModel = (ModelBiped )model;
	            }
	        }
	
	        @Override
	        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
	            // Without a stored wearer model the helmet poses itself through the parent instead
	            // of copying poses.
	            if (this.wearerModel != null) {
	                this.func_178685_a(this.wearerModel.field_78116_c, this.field_78116_c);
	                this.func_178685_a(this.wearerModel.field_178720_f, this.field_178720_f);
	                this.func_178685_a(this.wearerModel.field_78115_e, this.field_78115_e);
	                this.func_178685_a(this.wearerModel.field_178724_i, this.field_178724_i);
	                this.func_178685_a(this.wearerModel.field_178723_h, this.field_178723_h);
	                this.func_178685_a(this.wearerModel.field_178722_k, this.field_178722_k);
	                this.func_178685_a(this.wearerModel.field_178721_j, this.field_178721_j);
	                if (this.tail != null) {
	                    // Tail yaw swings within ±0.3 and pitch within ±0.1; one yaw cycle takes
	                    // about 31 ticks (2π / 0.2).
	                    this.tail.field_78796_g = (float) Math.sin(ageInTicks * 0.2F) * 0.3F;
	                    this.tail.field_78795_f = (float) Math.cos(ageInTicks * 0.1F) * 0.1F;
	                }
	                if (!entity.field_70122_E && this.wing != null && this.wing2 != null) {
	                    // Ranges from 0 to 0.4: sin gives -1 to 1, times 0.2 plus 0.2; one cycle
	                    // takes about 42 ticks.
	                    float fold = (float) Math.sin(ageInTicks * 0.15F) * 0.2F + 0.2F;
	                    // Opposite signs move the two wings symmetrically.
	                    this.wing.field_78796_g = -fold;
	                    this.wing2.field_78796_g = fold;
	                } else if (this.wing != null && this.wing2 != null) {
	                    this.wing.field_78808_h = 0.0F;
	                    this.wing2.field_78808_h = 0.0F;
	                }
	            } else {
	                // Slim player skins get arm pivots at x ±5, y 2.5, set before the parent call.
	                if (entity instanceof AbstractClientPlayer && ((AbstractClientPlayer)entity).func_175154_l().equals("slim")) {
			            this.field_178724_i.func_78793_a(5.0F, 2.5F, 0.0F);
			            this.field_178723_h.func_78793_a(-5.0F, 2.5F, 0.0F);
		            }
	                super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
	            }
	        }
		}
	}

}
