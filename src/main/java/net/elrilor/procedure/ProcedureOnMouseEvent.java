/*
 * On the client, ends use of the held item when the right mouse button is released and the player
 * holds the Seven Breaths item, either in the main hand or in the off hand while sneaking.
 */
package net.elrilor.procedure;

import net.elrilor.ElementsElrilorMod;
import net.elrilor.item.ItemSevenBreaths;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsElrilorMod.ModElement.Tag
public class ProcedureOnMouseEvent extends ElementsElrilorMod.ModElement {
	public ProcedureOnMouseEvent(ElementsElrilorMod instance) {
		super(instance, 164);
	}

	/**
	 * The listener is registered at init and only on the client, since mouse events exist only
	 * there.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
	}

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onMouse(MouseEvent event) {
        // Button 1 is the right button; isButtonstate false means the release, not the press.
        if (event.getButton() == 1 && !event.isButtonstate())
            onRightRelease();
    }

    @SideOnly(Side.CLIENT)	
    private void onRightRelease() {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

        if (player.func_184614_ca().func_77973_b() == ItemSevenBreaths.block ||
            (player.func_184592_cb().func_77973_b() == ItemSevenBreaths.block && player.func_70093_af())) {

            // Tells the player controller to stop using the item, ending any use in progress.
            Minecraft.func_71410_x().field_71442_b.func_78766_c(player);
        }
    }
}
