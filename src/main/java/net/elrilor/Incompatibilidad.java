/*
 * Mod element that stops loading during pre-initialization when the "namhsaddon" mod is present,
 * by throwing a RuntimeException whose message tells the user to remove it. It registers no
 * elements of its own.
 */
package net.elrilor;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsElrilorMod.ModElement.Tag
public class Incompatibilidad extends ElementsElrilorMod.ModElement {
    public Incompatibilidad(ElementsElrilorMod instance) {
        super(instance, 180);
    }

    public void initElements() {}

    public void preInit(FMLPreInitializationEvent event) {
        if (Loader.isModLoaded("namhsaddon")) {
            throw new RuntimeException("namhsaddon cannot be installed while using Shinobi way addon, remove namhsaddon.");
        }
    }
}
