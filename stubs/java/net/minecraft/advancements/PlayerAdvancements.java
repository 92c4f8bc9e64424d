// Stand-in for Minecraft 1.12.2's PlayerAdvancements (stubs/): a player's progress in each advancement.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PlayerAdvancements {
    private final EntityPlayerMP player;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(MinecraftServer server, EntityPlayerMP player) {
        this.player = player;
    }

    public AdvancementProgress func_192747_a(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.func_192074_h()));
    }

    /** Prints `<name> advancement: <id>` when this completes it. */
    public boolean func_192750_a(Advancement advancement, String criterion) {
        AdvancementProgress p = func_192747_a(advancement);
        boolean wasDone = p.func_192105_a();
        boolean granted = p.func_192109_a(criterion);
        // Completing an advancement only prints a line here, while the game also grants its
        // rewards and may announce it in chat.
        if (granted && !wasDone && p.func_192105_a())
            System.out.println(player.func_70005_c_() + " advancement: " + advancement.func_192067_g());
        return granted;
    }
}
