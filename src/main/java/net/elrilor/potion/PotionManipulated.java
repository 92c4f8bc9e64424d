package net.elrilor.potion;

import net.elrilor.ElementsElrilorMod;
import net.minecraft.potion.Potion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The Manipulated effect. The constructor registers this instance on the Forge event bus, so it
 * registers the effect itself when potions are registered.
 */
@ElementsElrilorMod.ModElement.Tag
public class PotionManipulated extends ElementsElrilorMod.ModElement {
	@GameRegistry.ObjectHolder("elrilor:manipulated")
	public static final Potion potion = null;

	public PotionManipulated(ElementsElrilorMod instance) {
		super(instance, 916);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerPotion(RegistryEvent.Register<Potion> event) {
		event.getRegistry().register(new Potion(true, 0x8B0000) {
		}.func_76390_b("effect.manipulated").setRegistryName("manipulated"));
	}
}
