// Stand-in for Minecraft 1.12.2's TextComponentBase (stubs/): a text with sibling texts.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<>();

    @Override
    public List<ITextComponent> func_150253_a() {
        return field_150264_a;
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
