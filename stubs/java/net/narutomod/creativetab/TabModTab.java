// Stand-in for the base mod's creative tab (stubs/): only what this project calls.
package net.narutomod.creativetab;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemSharingan;

public class TabModTab {
	public static final CreativeTabs tab = new CreativeTabs("tabnarutomod") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ItemSharingan.helmet);
		}
	};
}
