// Stand-in for Minecraft 1.12.2's ITextComponent (stubs/): only what this project calls.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
    /** This component's own text, without its siblings. */
    String func_150261_e();

    /** The text with its siblings. */
    default String func_150260_c() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : func_150253_a()) sb.append(sibling.func_150260_c());
        return sb.toString();
    }

    List<ITextComponent> func_150253_a();

    @Override
    default java.util.Iterator<ITextComponent> iterator() {
        return func_150253_a().iterator();
    }
}
