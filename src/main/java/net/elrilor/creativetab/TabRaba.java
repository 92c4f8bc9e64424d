/*
 * Element with sort id 1 that creates the Raba creative tab in initElements, before any item
 * supplier runs. The tab's icon is a stack of the Itachi Mangekyo helmet, built only when the
 * client asks for the icon.
 */
package net.elrilor.creativetab;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemMangekyoSharinganItachi;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsElrilorMod.ModElement.Tag
public class TabRaba extends ElementsElrilorMod.ModElement {
	public static CreativeTabs tab;

	public TabRaba(ElementsElrilorMod instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		tab = new CreativeTabs("Raba") {
			@SideOnly(Side.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ItemMangekyoSharinganItachi.helmet);
			}
		};
	}
}
