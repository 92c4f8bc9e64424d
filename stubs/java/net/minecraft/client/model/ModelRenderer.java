// Stand-in for Minecraft 1.12.2's ModelRenderer (stubs/): a model part's boxes, pose and children; nothing is drawn.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's ModelRenderer, this stub has no box-adding or render methods, so the box list
 * stays empty unless filled directly.
 */
public class ModelRenderer {
    public float field_78801_a;
    public float field_78799_b;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;
    public List<ModelBox> field_78804_l = new ArrayList<>();
    public List<ModelRenderer> field_78805_m;
    public final String field_78802_n;

    public ModelRenderer(ModelBase model, String name) {
        this.field_78801_a = model.field_78090_t;
        this.field_78799_b = model.field_78089_u;
        this.field_78802_n = name;
        model.field_78092_r.add(this);
    }

    public ModelRenderer(ModelBase model) {
        this(model, null);
    }

    public void func_78792_a(ModelRenderer child) {
        if (field_78805_m == null) field_78805_m = new ArrayList<>();
        field_78805_m.add(child);
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }
}
