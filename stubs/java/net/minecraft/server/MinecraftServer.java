// Stand-in for Minecraft 1.12.2's MinecraftServer (stubs/): one world, ticked with FML's server tick events.
package net.minecraft.server;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer {
    public final WorldServer[] field_71305_c = {new WorldServer(this)};
    private final AdvancementManager advancementManager = new AdvancementManager();

    public AdvancementManager func_191949_aK() {
        return advancementManager;
    }

    public WorldServer func_71218_a(int dimension) {
        return field_71305_c[0];
    }

    /** ServerTickEvent START, each world's clock and entities, ServerTickEvent END. */
    public void func_71217_p() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer world : field_71305_c) {
            world.func_72835_b();
            world.func_72939_s();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
