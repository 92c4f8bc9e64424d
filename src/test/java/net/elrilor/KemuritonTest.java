/*
 * Checks the Kemuriton cloud: when using it fails or succeeds, and how the cloud hides the player,
 * shields them from damage and then ends.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class KemuritonTest {
    static final String USED = "used elrilor:kemuriton ";

    @Test
    void cloudNeedsThreeReleasesHidesAndShieldsUntilOff() {
        // The first use has no releases and the second only Suiton and Futon, so both fail; the
        // third, after Katon, succeeds.
        String out = Game.play("Steve", "tick", "spawn zombie", "hold elrilor:kemuriton", "use 1", "give narutomod:suiton",
                "give narutomod:futon", "use 1", "give narutomod:katon", "use 1", "tick 3", "hurt 5 1", "hurt 3", "status",
                "use 1", "tick 10", "hurt 3", "status");
        assertEquals(2, Game.lines(out, USED + "FAIL").size(), out);
        String[] s = out.split("status name=");
        // Under the cloud both hurt actions leave health at 20.
        assertTrue(s[1].contains("health=20.0/20.0 food=20 chakra=96.0/") && s[1].contains("invisible=true flying=true")
                && s[1].contains("effect minecraft:invisibility") && s[1].contains("effect minecraft:weakness amplifier=255")
                && s[1].contains("effect narutomod:flight"), out);
        // The fourth use turns the cloud off, and the later 3 damage lands in full: health drops
        // to 17 and no effects remain.
        assertTrue(s[2].contains("health=17.0/") && s[2].contains("invisible=false flying=false") && !s[2].contains("effect")
                && !s[2].contains("Raiunkuha"), out);
    }

    @Test
    void creativeNeedsNoReleasesAndCloudEndsWithChakra() {
        // In creative the first use succeeds with no releases. After 10 more ticks the 3 chakra
        // has run out and the cloud is gone, so the hit taken after creative is switched off
        // brings health to 17.
        String out = Game.play("Steve", "tick", "creative on", "chakra 3", "hold elrilor:kemuriton", "use 1", "tick",
                "status", "tick 10", "creative off", "hurt 3", "status");
        String[] s = out.split("status name=");
        assertTrue(out.contains(USED + "SUCCESS") && s[1].contains("chakra=1.0/") && s[1].contains("invisible=true"), out);
        assertTrue(s[2].contains("health=17.0/20.0 food=20 chakra=0.0/") && s[2].contains("invisible=false"), out);
    }
}
