// Stand-in for Minecraft 1.12.2's ModelBox (stubs/): a box's corners and texture offset only.
package net.minecraft.client.model;

public class ModelBox {
    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;
    public final int texU;
    public final int texV;
    public final boolean mirror;

    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
        // The corners include delta here; Minecraft's ModelBox keeps them without delta and grows
        // only the quad vertices by it.
        this.field_78252_a = x - delta;
        this.field_78250_b = y - delta;
        this.field_78251_c = z - delta;
        this.field_78248_d = x + dx + delta;
        this.field_78249_e = y + dy + delta;
        this.field_78246_f = z + dz + delta;
        this.texU = texU;
        this.texV = texV;
        this.mirror = mirror;
    }
}
