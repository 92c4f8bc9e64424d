/*
 * Forge configuration for mod id "elrilor". Each public static field is an entry, and its
 * initializer is the default until the config file supplies a value. The class also registers as a
 * mod element.
 */
package net.elrilor;

import net.minecraftforge.common.config.Config;

@Config(modid = "elrilor")
@ElementsElrilorMod.ModElement.Tag
public class ModConfig extends ElementsElrilorMod.ModElement {

    @Config.Comment("Duracion del fuego azul (referencia: el fuego vanilla es 3)")
    public static int BLUE_FLAME_BLOCK_DURATION = 2;

    @Config.Comment("Timer (on ticks) of the cursemark (20 ticks = 1s - 1728000 ticks recommended for servers. Default: 216000 = 3 hours)")
    public static double CURSEMARK_TIMER = 216000;

    public ModConfig(ElementsElrilorMod instance) {
        super(instance, 837);
    }
}
