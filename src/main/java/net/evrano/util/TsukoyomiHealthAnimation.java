/*
 * Per-player state for a stepped health display driven by TsukoyomiScheduler. currentHealth drops
 * one point per step until the next value would fall below targetHealth. foodLevel and saturation
 * are resent unchanged with every step.
 */
package net.evrano.util;

import net.minecraft.entity.player.EntityPlayerMP;

public class TsukoyomiHealthAnimation {
    public final EntityPlayerMP player;
    public final float foodLevel;
    public final float saturation;
    public float currentHealth;
    public final float targetHealth;

    /**
     * Counts down once per server tick and is reset to stepDelayTicks after each step. It starts
     * at that value, so the first step also waits a full delay.
     */
    public int ticksUntilNextStep;
    public final int stepDelayTicks;

    public TsukoyomiHealthAnimation(EntityPlayerMP player, float initialHealth, float foodLevel, float saturation, float targetHealth, int stepDelayTicks) {
        this.player = player;
        this.foodLevel = foodLevel;
        this.saturation = saturation;
        this.currentHealth = initialHealth;
        this.targetHealth = targetHealth;
        this.ticksUntilNextStep = stepDelayTicks;
        this.stepDelayTicks = stepDelayTicks;
    }
}
