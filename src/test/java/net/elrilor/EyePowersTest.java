/*
 * Runs scripted play sessions and checks the printed text for four eye powers: trading Battle XP
 * for a blessing, splitting a held Sharingan helmet into two halves, the Golden Byakugan's view
 * toggle and its awakening by food, and the scarlet eyes' Nen Manipulation. Each test sends one
 * action list to a fresh game process through Game.play. It then cuts the output into status
 * blocks with EyesTest.statuses and counts repeated lines with EyesTest.count. Appending the OTHER
 * tag gives a helmet an owner other than the player, which is how owner and non-owner prices are
 * compared.
 */
package net.elrilor;

import static net.elrilor.EyesTest.OTHER;
import static net.elrilor.EyesTest.count;
import static net.elrilor.EyesTest.statuses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Jobs 18 to 21: power split, Sharingan split, Golden Byakugan and its food, Nen manipulation. */
class EyePowersTest {
    @Test
    void powerSplitSellsABlessingToExamplePlayerOnly() {
        // The first key 1 release spends 1000 of the 1500 XP on one blessing; the second release
        // finds only 500 and is refused with the Battle XP message.
        String out = Game.play("Example_Player", "wear elrilor:rinneganrabahelmet", "xp 1500", "key 1 press",
                "key 1 release", "key 1 release", "status");
        assertTrue(out.contains("Example_Player chat: Not enough Battle XP (requires 1000)."), out);
        assertTrue(out.contains("xp=500.0") && out.contains("inv 0 elrilor:blessing count=1 "), out);

        // Steve is refused before any XP is taken, so his 1500 stays and no blessing appears
        // anywhere in the output.
        out = Game.play("Steve", "wear elrilor:rinneganrabahelmet", "xp 1500", "key 1 release", "status");
        assertTrue(out.contains("Steve chat: You dont possess the decency to use these eyes."), out);
        assertTrue(out.contains("xp=1500.0") && !out.contains("blessing"), out);
    }

    @Test
    void sharinganSplitCopiesTheOwnerAndDropsWhatDoesNotFit() {
        // Three splits are tried: the untagged helmet with shears in the offhand, the OTHER helmet
        // with the offhand empty, and the OTHER helmet again after 34 more shears are given.
        String out = Game.play("Steve", "hold narutomod:sharinganhelmet", "offhand minecraft:shears", "tick", "leftclick",
                "status", "hold narutomod:sharinganhelmet" + OTHER, "offhand empty", "leftclick", "status",
                "offhand minecraft:shears", "give minecraft:shears 34", "leftclick", "status");
        String[] s = statuses(out);
        String own = "ownerIdLeast:-5140602636967856575L}";
        // The untagged helmet's two halves come out tagged with the same owner id pair, split
        // across ownerIdMost and ownerIdLeast.
        assertTrue(s[1].contains("inv 0 elrilor:sharinganlefthelmet count=1 damage=0 tag={ownerIdMost:6208174260129512481L," + own), s[1]);
        assertTrue(s[1].contains("inv 1 elrilor:sharinganrighthelmet count=1 damage=0 tag={ownerIdMost:6208174260129512481L," + own), s[1]);
        // With no shears in the offhand nothing is split, and the held helmet is still in slot 0.
        assertTrue(s[2].contains("inv 0 narutomod:sharinganhelmet"), s[2]);
        // The third split passes the helmet's own 1L/2L owner to the left half, which replaces the
        // helmet in slot 0. The right half from the first split still holds slot 1 and the 34
        // shears fill the other 34 of the 36 main slots, so the new right half is dropped.
        assertTrue(s[3].contains("inv 0 elrilor:sharinganlefthelmet count=1 damage=0 tag={ownerIdMost:1L,ownerIdLeast:2L}"), s[3]);
        assertTrue(out.contains("dropped elrilor:sharinganrighthelmet count=1 at "), out);
    }

    @Test
    void goldenByakuganViewAndAwakeningByTheFood() {
        // The first key 1 release opens the view and the second closes it, each sending a
        // CustomDataMessage; only after that is the base Byakugan worn and the 64 food given.
        List<String> a = new ArrayList<>(Arrays.asList("tick", "wear elrilor:goldenbyakuganhelmet", "tick", "key 1 release",
                "status", "key 1 release", "wear narutomod:byakuganhelmet", "give elrilor:otsutsukichakrafood 64"));
        // never awakened before the Byakugan is opened; then 48 tries at 20% each
        for (int i = 0; i < 63; i++) a.add(i == 15 ? "key 1 release\nuse 40" : "use 40");
        a.add("status");
        String out = Game.play("Steve", a.toArray(new String[0]));
        String[] s = statuses(out);
        // The opening message has to come directly before the first status block, so it is sent by
        // that first release.
        assertTrue(out.contains("Steve message: CustomDataMessage active=true fov=70.0\n"
                + "status name=") && out.contains("Steve message: CustomDataMessage active=false fov=70.0"), out);
        assertTrue(s[1].contains("golden_byakugan_activated:1b"), s[1]);
        String woke = "Steve advancement: elrilor:golden_byakugan_awakened";
        // The awakening advancement has to come after the Byakugan is opened. The counts of one,
        // for the advancement and for the toast sound, show it is granted once however many of the
        // 48 tries succeed.
        assertTrue(out.indexOf(woke) > out.indexOf("Steve advancement: narutomod:byakuganopened"), out);
        assertEquals(1, count(out, woke), out);
        assertEquals(1, count(out, "sound: minecraft:ui.toast.challenge_complete"), out);
        // The awakening puts exactly one owned Golden Byakugan helmet in the inventory, and all
        // the eating leaves health full.
        assertEquals(1, count(s[2], "elrilor:goldenbyakuganhelmet count=1 damage=0 tag={ownerIdMost:6208174260129512481L"), s[2]);
        assertTrue(s[2].contains("health=20.0/20.0") && s[2].contains("advancement elrilor:golden_byakugan_awakened"), s[2]);

        // Eating the food with no Byakugan worn kills the player and leaves hunger at amplifier 1.
        out = Game.play("Steve", "hold elrilor:otsutsukichakrafood", "use 40", "status");
        assertTrue(out.contains("died Steve") && out.contains("effect minecraft:hunger amplifier=1"), out);
    }

    @Test
    void nenManipulation() {
        // The first key 1 release is made with an OTHER-tagged helmet and only 100 chakra; the
        // owner's own helmet is worn for everything after it.
        String out = Game.play("Steve", "tick", "wear elrilor:scarleteyeshelmet" + OTHER, "hold elrilor:chains", "spawn zombie",
                "key 1 release", "status", "wear elrilor:scarleteyeshelmet", "tick", "key 1 press", "key 1 release",
                "key 1 release", "tick 100", "key 1 release", "status", "use 1", "tick 30", "use 1", "tick 5", "status 1",
                "attack", "status");
        String[] s = statuses(out);
        // a non-owner pays 300, the owner 100; the cooldown is not started by a refusal
        assertTrue(out.contains("Steve status: Not enough chakra (100.0)\nstatus name="), out);
        assertFalse(s[1].contains("manipulationcd"), s[1]);
        // The release after activation reports the full 600-second cooldown. After tick 100, which
        // is 5 seconds at 20 ticks a second, the next release reports 595.
        assertTrue(out.contains("Steve status: Nen Manipulation activated!\nSteve status: Cooldown: 600 seconds\n"
                + "Steve status: Cooldown: 595 seconds\n"), out);
        // The owner's cost takes all 100 chakra, leaving 0 of 100, and the active flag is set.
        assertTrue(s[2].contains("chakra=0.0/100.0") && s[2].contains("nen_manipulation_active:1b"), s[2]);
        // both thrown-chain hits trigger (the effects renewed), and so does the next melee hit
        assertEquals(3, count(out, "Steve status: Nen Manipulation triggered!"), out);
        // Status 1 reads the zombie. Its durations in the 190s, 5 ticks after the second throw and
        // 35 after the first, come from the renewal by the second hit.
        assertTrue(s[3].matches("(?s).*effect minecraft:slowness amplifier=2 duration=19\\d.*effect minecraft:nausea "
                + "amplifier=1 duration=19\\d.*effect elrilor:manipulated amplifier=1 duration=19\\d.*"), s[3]);
        // After the melee trigger the active flag reads 0b.
        assertTrue(s[4].contains("nen_manipulation_active:0b"), s[4]);
    }
}
