// Stand-in for Minecraft 1.12.2's SoundEvent (stubs/): only what this project calls.
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<>();
    public static final RegistryNamespaced<ResourceLocation, SoundEvent> REGISTRY = field_187505_a;

    private final ResourceLocation soundName;

    static {
        // the vanilla sounds this project names
        for (String name : new String[] {"entity.player.hurt", "item.armor.equip_generic", "ui.toast.challenge_complete"})
            func_187502_a(name);
    }

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }

    /**
     * Only the three names above are registered, so looking up any other vanilla sound name in
     * REGISTRY gives null here.
     */
    private static void func_187502_a(String name) {
        ResourceLocation location = new ResourceLocation(name);
        field_187505_a.func_82595_a(location, new SoundEvent(location).setRegistryName(location));
    }

    public ResourceLocation func_187503_a() {
        return soundName;
    }

    @Override
    public String toString() {
        return soundName.toString();
    }
}
