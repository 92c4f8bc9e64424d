// Stand-in for Forge's AttackEntityEvent (stubs/): posted when a player attacks; canceling stops the attack.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(EntityPlayer player, Entity target) {
        super(player);
    }
}
