/*
 * Scripted sessions through Game.play test three held items. They check the hikariton's cast
 * conditions and chakra cost, the arm_izanagi's toggle, chakra and single-copy rule, and stopping
 * the sevenbreaths use on a right-button release.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    static final String H = "used elrilor:hikariton ";

    @Test
    void hikaritonNeedsBothReleasesOrCreativeAndCastsBladeAndWave() {
        String out = Game.play("Steve", "tick", "spawn zombie", "hold elrilor:hikariton", "chakra 200", "use 1",
                "creative on", "use 1", "tick 20", "creative off", "hold elrilor:hikariton", "give narutomod:raiton", "use 1",
                "give narutomod:futon", "key 2 release", "use 1", "tick 20", "use 1", "tick 150", "use 1", "status 1", "status");
        // The six uses come in this order: with no releases, in creative, with raiton only, with
        // raiton, futon and key 2, again 20 ticks later, and after 150 more ticks.
        assertEquals(Arrays.asList(H + "FAIL", H + "SUCCESS", H + "FAIL", H + "SUCCESS", H + "FAIL", H + "SUCCESS"), Game.lines(out, "used"));
        // blade 20 then wave 100; the zombie took 9 and 6, less its armour
        assertTrue(out.contains("chakra=80.0/200.0"), out);
        // The zombie's 2 armour keeps 98.4% of each hit: 9 gives 8.856 and 6 gives 5.904, and 20 −
        // 14.76 leaves 5.24.
        assertTrue(out.contains("name=Zombie id=1 health=5.24"), out);
        assertTrue(out.contains("Steve status: Cooldown: 6 seconds"), out);
        assertTrue(out.contains("Steve status: Not enough chakra (80.0)"), out);
    }

    @Test
    void armIzanagiTogglesDrainsChakraAndKeepsOneCopy() {
        String out = Game.play("Steve", "tick", "hold elrilor:arm_izanagi", "tick", "status", "use 1", "tick 20", "status",
                "use 1", "tick 20", "give elrilor:arm_izanagi", "tick", "status", "drop");
        assertEquals(2, Game.lines(out, "sound: minecraft:item.armor.equip_generic").size());
        assertTrue(out.contains("status attribute generic.attackDamage base=1.0 value=9.0"), out);
        assertTrue(out.contains("status attribute generic.attackSpeed base=4.0 value=1.6"), out);
        // s[0] is the text before the first status. s[1] follows holding the item, s[2] follows
        // the first use, and s[3] follows the second use and the extra copy.
        String[] s = out.split("status name=");
        assertTrue(s[2].contains("chakra=80.0/100.0") && s[2].contains("ArmActivated:1b"), s[2]);
        assertTrue(s[3].contains("chakra=80.0/100.0") && !s[3].contains("ArmActivated:1b"), s[3]);
        // split drops trailing empty pieces, so pieces minus one counts the matches only because
        // text follows each inv line.
        assertEquals(1, s[3].split("inv \\d+ elrilor:arm_izanagi").length - 1, s[3]);
        // Main's drop throws the stack only when onDroppedByPlayer allows it.
        assertFalse(out.contains("dropped elrilor:arm_izanagi"), out);
    }

    @Test
    void rightReleaseStopsSevenBreathsInMainHandOrSneakingOffHand() {
        String out = Game.play("Steve", "hold elrilor:sevenbreaths", "use 5 hold", "tick 3", "status", "rightrelease", "status",
                "hold empty", "offhand elrilor:sevenbreaths", "use 5 hold", "rightrelease", "status", "sneak on", "rightrelease", "status");
        String[] s = out.split("status name=");
        // s[1] and s[3] must show the item in use: after the held use, and after an off-hand
        // release without sneaking. s[2] and s[4] follow releases that stop it.
        for (int i = 1; i < 5; i++)
            assertEquals(i % 2 == 1, s[i].contains("status using elrilor:sevenbreaths"), s[i]);
    }
}
