// Stand-in for Minecraft 1.12.2's ModelBiped (stubs/): holds its parts and pose flags only.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;
    public boolean field_78117_n;

    public ModelBiped() {
        this(0.0F);
    }

    public ModelBiped(float modelSize) {
        this(modelSize, 0.0F, 64, 32);
    }

    /**
     * modelSize and yOffset are ignored and each part gets no boxes; Minecraft's constructor adds
     * boxes grown by modelSize and sets rotation points shifted by yOffset.
     */
    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        this.field_78090_t = textureWidth;
        this.field_78089_u = textureHeight;
        this.field_78116_c = new ModelRenderer(this);
        this.field_178720_f = new ModelRenderer(this);
        this.field_78115_e = new ModelRenderer(this);
        this.field_178723_h = new ModelRenderer(this);
        this.field_178724_i = new ModelRenderer(this);
        this.field_178721_j = new ModelRenderer(this);
        this.field_178722_k = new ModelRenderer(this);
    }

    @Override
    public void func_178686_a(ModelBase model) {
        super.func_178686_a(model);
        if (model instanceof ModelBiped) this.field_78117_n = ((ModelBiped) model).field_78117_n;
    }
}
