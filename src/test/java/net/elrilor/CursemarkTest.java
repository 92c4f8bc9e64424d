/*
 * Plays cursemark scenarios for the player Steve through Game.play and checks the transcript:
 * activation by held use, the chakra gained and lost, effects and attributes, how hits land, the
 * end on a second use, on login and on death, the cloak refusal, and the debuffs tied to the form
 * 2 timer.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

class CursemarkTest {
    /**
     * HOLD prefixes a hold action with optional NBT; ME starts the flames message sent to Steve,
     * which is followed by true or false.
     */
    static final String HOLD = "hold elrilor:cursemark ", ME = "Steve message: ShowFlamesMessage show=";

    static String play(String... a) {
        return Game.play("Steve", a);
    }

    /**
     * Index k of the result is the text of the k-th status up to the next one; index 0 is
     * everything before the first status.
     */
    static String[] statuses(String out) {
        return out.split("status name=");
    }

    @Test
    void chargeToFormOneBuffsRedirectsHitsAndEnds() {
        // Sequence: a land cursemark with 1000 chakra, a 20-tick use that does nothing, a 40-tick
        // use that forms, a left click and an attack while active, a 1-tick use that ends it, then
        // a 40-tick use left to drain for 100 ticks.
        String out = play("tick", "chakra 1000", HOLD + "{Type:\"land\"}", "tick", "tooltip", "spawn zombie",
                "leftclick", "status 1", "use 20", "status", "use 40", "tick", "status", "leftclick", "status 1",
                "tick 20", "attack", "status 1", "use 1", "status", "use 40", "tick 100", "status");
        assertTrue(out.contains("tooltip: §9Cursemark type: Land§r\ntooltip: §dTime to form 2 (seconds): 10800"), out);
        String[] s = statuses(out);
        assertTrue(s[1].contains("health=20.0/"), out); // no redirect while inactive
        assertTrue(s[2].contains("chakra=1000.0/") && !s[2].contains("SageC"), out); // power 1 does nothing
        // Form 1 of the land type: chakra rises from 1000 to 1190, Type gives way to SageType:2,
        // max health goes from 20 to 50 and reach goes from 5 to 6.
        assertTrue(s[3].contains("chakra=1190.0") && s[3].contains("SageType:2,") && !s[3].contains("Type:\"")
                && s[3].contains("CursemarkForm2:0b") && s[3].contains("effect minecraft:strength amplifier=0") && s[3].contains("effect minecraft:speed amplifier=1")
                && s[3].contains("effect minecraft:resistance amplifier=1") && s[3].contains("maxHealth base=20.0 value=50.0")
                && s[3].contains("reachDistance base=5.0 value=6.0"), out);
        // Health drops from 20 to 14.096 after the left click and to a value starting 8.19 after
        // the attack.
        assertTrue(s[4].contains("health=14.096/") && s[5].contains("health=8.19"), out); // redirect, then senjutsu hit
        assertTrue(s[6].contains("chakra=1000.0/") && !s[6].contains("SageC"), out); // use ends it
        assertTrue(s[7].contains("chakra=990.2") && !s[7].contains("SageC") && !s[7].contains("effect")
                && !s[7].contains("maxHealth"), out); // drained below the start amount
        // Each activation sends show=true and each end sends show=false, so two of each over the
        // two forms started.
        assertEquals(2, Game.lines(out, ME + "true").size());
        assertEquals(2, Game.lines(out, ME + "false").size());
    }

    @Test
    void formTwoAfterTimerEndsOnLoginAndDeath() {
        // A heaven cursemark whose cursemarkEvolvedTime is already 0 goes straight to form 2 on an
        // 80-tick use; relogging ends it, and after a second activation dying does too.
        String out = play("tick", "chakra 1000", HOLD + "{Type:\"heaven\",cursemarkEvolvedTime:0.0d}", "tick", "use 80",
                "tick", "status", "relog", "status", "use 80", "tick", "hurt 100", "status");
        String[] s = statuses(out);
        // Form 2 adds 290 chakra, from 1000 to 1290, and sets CursemarkForm2:1b.
        assertTrue(s[1].contains("chakra=1290.0") && s[1].contains("CursemarkForm2:1b")
                && s[1].contains("effect minecraft:strength amplifier=2") && s[1].contains("effect minecraft:jump_boost amplifier=5")
                && s[1].contains("effect narutomod:feather_falling") && s[1].contains("chakra_enhanced_strength amplifier=1"), out);
        assertTrue(s[2].contains("chakra=1000.0/") && !s[2].contains("SageC"), out);
        assertTrue(out.contains("died Steve") && s[3].contains("chakra=1000.0/") && !s[3].contains("SageC"), out);
        assertEquals(2, Game.lines(out, ME + "false").size());
    }

    @Test
    void typeCountdownForOwnerAndCloakDenial() {
        String out = play("tick", "wear narutomod:biju_cloakhelmet", "wear narutomod:biju_cloakbody", "wear narutomod:biju_cloaklegs",
                "key power release", HOLD, "give elrilor:cursemark 1 {Type:\"sound1\",cursemarkEvolvedTime:100.0d,ownerIdMost:1L,ownerIdLeast:2L}",
                "give elrilor:cursemark 1 {Type:\"sound1\",cursemarkEvolvedTime:100.0d}", "tick 40", "status", "creative on", "tick",
                "status", "use 40", "status");
        String[] s = statuses(out);
        // The fifth line of the first status block holds no SageType: the held cursemark had no
        // Type tag and the player was in survival.
        assertFalse(s[1].split("\n")[4].contains("SageType"), out); // survival, no type tag: no type
        // The stack with owner ids keeps 100.0 and gains SageType:3; the other counts down from
        // 100.0 to 60.0 over the 40 ticks, one per tick.
        assertTrue(s[1].contains("{cursemarkEvolvedTime:100.0d,ownerIdMost:1L,ownerIdLeast:2L,SageType:3,")
                && s[1].contains("{cursemarkEvolvedTime:60.0d,"), out);
        assertTrue(s[2].split("\n")[4].matches(".*SageType:[1-4],.*"), out); // random in creative
        // With the biju cloak worn the use fails with this status line, and no flames message
        // follows.
        assertTrue(out.contains("Steve status: Kurama's chakra rejects the cursemark.\nused elrilor:cursemark FAIL"), out);
        assertFalse(out.contains(ME) || s[3].contains("SageC"), out);
    }

    @Test
    void debuffsOnlyWhileTimeLeft() {
        // A land cursemark whose timer starts at 6000.
        List<String> a = new ArrayList<>(Arrays.asList(HOLD + "{Type:\"land\",cursemarkEvolvedTime:6000.0d}"));
        // Round 20 inserts a 600-tick wait and a tooltip, so the tooltip comes after 20 × 300 +
        // 600 = 6600 ticks.
        for (int i = 0; i < 30; i++)
            a.addAll(i == 20 ? Arrays.asList("tick 600", "tooltip", "tick 300", "status") : Arrays.asList("tick 300", "status"));
        String[] h = play(a.toArray(new String[0])).split("tooltip: ");
        // Some status before the tooltip shows at least one of these debuffs at these levels.
        assertTrue(h[0].matches("(?s).*effect (minecraft:(slowness|mining_fatigue) amplifier=5|minecraft:(blindness|weakness) "
                + "amplifier=3|narutomod:paralysis amplifier=1) .*"), h[0]);
        // Splitting on "tooltip: " makes h[3] the time line, which reads 0 rather than a negative
        // count, and h[4], the text after the next tooltip line, lists no effect.
        assertTrue(h[3].startsWith("§dTime to form 2 (seconds): 0§f") && !h[4].contains("effect"), h[4]);
    }
}
