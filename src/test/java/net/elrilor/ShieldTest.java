/*
 * Checks the Susanoo shield that key 3 summons with the base Mangekyo helmet: the summoner rides
 * it, and it ends when the rider dies or gets off. The second test measures how a hit that kills
 * the shield passes its excess damage on to the summoner.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ShieldTest {
    static final String HELMET = "wear narutomod:mangekyosharinganhelmet";

    @Test
    void summonerRidesItAndItsDeathEndsIt() {
        // The rider's attack on entity 1, the shield, comes between the first two status blocks;
        // hurt 1000 then kills the player.
        String out = Game.play("Steve", "tick", HELMET, "key 3 release", "tick", "status", "attack 1", "tick", "status 1",
                "hurt 1000", "tick", "status", "status 1");
        String[] s = out.split("status name=");
        assertTrue(s[1].contains("riding=EntitySusanooBase"), s[1]);
        // the rider's own hit does nothing
        assertTrue(s[2].startsWith("SusanooBase id=1 health=100.0/100.0"), s[2]);
        assertTrue(out.contains("died Steve"), out);
        assertTrue(s[3].contains("riding=none") && s[3].contains("susanoo_activated:0b"), s[3]);
        // The last status 1 finds no entity, so the shield is gone with its rider.
        assertTrue(out.endsWith("status none\n"), out);
        // a rider who sneaks gets off, and the shield left with no rider dies
        out = Game.play("Steve", "tick", HELMET, "key 3 release", "tick", "sneak on", "tick", "status", "status 1");
        assertTrue(out.contains("riding=none") && out.endsWith("status none\n"), out);
    }

    @Test
    void aKillingHitPassesTheRestToTheSummoner() {
        List<String> acts = new ArrayList<>(Arrays.asList("tick", "hold elrilor:hikariton", "key 2 release", HELMET, "chakra 10000",
                "give narutomod:raiton", "give narutomod:futon", "key 3 release", "tick"));
        // each wave does 1.2 through its armour: 83 leave it 0.4, the 84th passes 0.8 on
        for (int i = 0; i < 84; i++) {
            // 83 waves at 1.2 take 99.6 of the shield's 100 health. The 84th wave needs only 0.4
            // of its 1.2, and the summoner's 20 health drops by the remaining 0.8 to 19.2.
            acts.addAll(Arrays.asList("use 1", "tick 150"));
            // i == 82 is the 83rd wave, so these statuses read the shield at 0.4 just before the
            // killing wave.
            if (i == 82) acts.addAll(Arrays.asList("status", "status 1"));
        }
        acts.addAll(Arrays.asList("status 1", "status"));
        String[] s = Game.play("Steve", acts.toArray(new String[0])).split("status name=");
        assertTrue(s[1].startsWith("Steve id=0 health=20.0/20.0 ") && s[1].contains("riding=EntitySusanooBase"), s[1]);
        // s[2] holds both the 0.4 reading and the "status none" printed by status 1 after the last
        // wave, since no status header comes between them.
        assertTrue(s[2].startsWith("SusanooBase id=1 health=0.4") && s[2].contains("status none"), s[2]);
        assertTrue(s[3].startsWith("Steve id=0 health=19.2") && s[3].contains("riding=none"), s[3]);
    }
}
