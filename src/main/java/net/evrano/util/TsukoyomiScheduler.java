/*
 * Server-tick driver for the queued health animations. At the end of every server tick it counts
 * down each entry; when one is due, it lowers that entry's health by one and sends the player a
 * health update and a sound. Only packets are sent, and the player's own health is not changed
 * here. An entry leaves the list once its next value would fall below its target.
 */
package net.evrano.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.init.SoundEvents;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.network.play.server.SPacketUpdateHealth;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class TsukoyomiScheduler {

    /**
     * Shared static queue: other code adds entries, and the tick loop removes finished ones
     * through its iterator.
     */
    public static final List<TsukoyomiHealthAnimation> activeAnimations = new ArrayList<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase runs, so each animation advances once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        Iterator<TsukoyomiHealthAnimation> it = activeAnimations.iterator();
        while (it.hasNext()) {
            TsukoyomiHealthAnimation anim = it.next();
            anim.ticksUntilNextStep--;

            if (anim.ticksUntilNextStep <= 0) {
                anim.currentHealth -= 1.0F;

                // Example: start 20, target 15, delay 10. The values 19 down to 15 are sent 10
                // ticks apart, and the step that reaches 14 removes the entry without sending it.
                // The starting value is never sent.
                if (anim.currentHealth < anim.targetHealth) {
                    it.remove();
                } else {
                    // A player without a connection skips the packets but still steps toward
                    // removal.
                    if (anim.player.field_71135_a != null) {
                        anim.player.field_71135_a.func_147359_a(new SPacketUpdateHealth(anim.currentHealth, (int) anim.foodLevel, anim.saturation));
                        anim.player.field_71135_a.func_147359_a(new SPacketSoundEffect(SoundEvents.field_187800_eb, SoundCategory.PLAYERS, anim.player.field_70165_t, anim.player.field_70163_u, anim.player.field_70161_v, 1.0F, 1.0F));
                    }
                    anim.ticksUntilNextStep = anim.stepDelayTicks;
                }
            }
        }
    }
}
