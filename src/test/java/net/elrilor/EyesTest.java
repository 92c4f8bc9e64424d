/*
 * Checks that the mod's helmets use the base mod's jutsu at owner-dependent chakra prices, give or
 * withhold passive effects, remove an owner's spare eyes, and run the eyes helmet's blessing and
 * healing. Each test runs Game.play once or twice and reads the output through the two helpers
 * here, which EyePowersTest imports together with OTHER. statuses splits the output on the status
 * header, so index 0 is everything printed before the first status. count finds how often a
 * literal text occurs.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Jobs 15 to 17: the base mod's jutsu from the helmets, helmet passives, the eyes helmet. */
class EyesTest {
    /**
     * NBT tag appended to a wear, hold or give action so that the item names an owner other than
     * the player, making the player a non-owner.
     */
    static final String OTHER = " {ownerIdMost:1L,ownerIdLeast:2L}";

    /** The status blocks in order (index 1 is the first `status`). */
    static String[] statuses(String out) {
        // Readings of other entities, such as status 1, also start with this header, so each takes
        // its own index.
        return out.split("status name=");
    }

    /**
     * Splitting on the quoted text with limit -1 keeps trailing empty pieces, which gives one more
     * piece than there are matches. For example, counting "a" in "a.b.a" splits into ["", ".b.",
     * ""], so 3 - 1 = 2, where the default limit would drop the last piece and give 1.
     * Pattern.quote makes the dots and braces in the text literal.
     */
    static int count(String out, String text) {
        return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    @Test
    void amaterasuSusanooUpgradeAndKamui() {
        // The sequence is Kamui from the Shin helmet, then the Fugaku helmet with 1000 chakra and
        // key 2 held for 21 ticks, then Susanoo on key 3, raised twice by the switch key and ended
        // by key 3 again, and last the Itachi helmet's key 2.
        String out = Game.play("Steve", "tick", "wear elrilor:mangekyosharinganshinhelmet", "tick", "key 1 press",
                "key 1 release", "status", "give minecraft:shears 37",
                "chakra 1000", "wear elrilor:mangekyosharinganfugakuhelmet", "tick", "spawn zombie", "key 2 press", "tick 21",
                "key 2 release", "status 2", "key 3 release", "key switch release", "key switch release", "status",
                "key 3 release", "status", "wear elrilor:mangekyosharinganitachihelmet", "tick", "key 2 press", "status");
        String[] s = statuses(out);
        // Kamui: paid on release, and the player is 15 blocks ahead (where the extra shears drop)
        assertTrue(s[1].contains("chakra=0.0/100.0") && s[1].contains("kamui_teleport:0b"), s[1]);
        // Status 2 reads entity 2, down to 18 of 20 health after key 2 was held.
        assertTrue(s[2].contains("health=18.0/20.0"), s[2]);
        // By this point 200 of the 1000 chakra is gone, and the player rides the Susanoo.
        assertTrue(s[3].contains("chakra=800.0/1000.0") && s[3].contains("riding=EntitySusanooBase"), s[3]);
        assertTrue(out.contains("Steve status: Susanoo level 2\nSteve status: Susanoo level 3"), out);
        assertTrue(s[4].contains("riding=none") && s[4].contains("susanoo_activated:0b"), s[4]);
        // the Itachi helmet's Amaterasu, its owner paying 100
        assertEquals(2, count(out, "Steve status: Amaterasu"), out);
        // The Itachi cast takes another 100, bringing chakra from 800 to 700.
        assertTrue(s[5].contains("chakra=700.0/1000.0"), s[5]);
        // The 37 shears cannot all fit in the 36 main slots, so one drops at the position Kamui
        // moved the player to.
        assertTrue(out.contains("dropped minecraft:shears count=1 at 0.00 65.32 15.00"), out);
    }

    @Test
    void genjutsuWearsTheEye() {
        // Four Genjutsu casts target the zombie: the Jikan helmet as owner, the same helmet with
        // the OTHER tag, the Izuna helmet, and the OTHER-tagged Ketsuryugan.
        String out = Game.play("Steve", "tick", "chakra 1000", "spawn zombie",
                "wear elrilor:mangekyosharinganjikanhelmet", "tick", "key 1 press", "key 1 release", "status", "status 1",
                "wear elrilor:mangekyosharinganjikanhelmet" + OTHER, "key 1 release", "status",
                "wear elrilor:mangekyosharinganizunahelmet", "tick", "key 1 release", "status",
                "wear elrilor:ketsuryuganhelmet" + OTHER, "key 1 release", "status");
        String[] s = statuses(out);
        assertEquals(4, count(out, "Steve status: Genjutsu\n"), out);
        // The first cast costs 50 of the 1000 chakra and leaves the worn helmet at damage 10;
        // status 1 then shows the zombie with paralysis and nausea.
        assertTrue(s[1].contains("chakra=950.0/1000.0") && s[1].contains("jikanhelmet count=1 damage=10 "), s[1]);
        assertTrue(s[2].contains("narutomod:paralysis") && s[2].contains("minecraft:nausea"), s[2]);
        // The later readings, 20, 40 and 80, are each taken from the helmet worn for that cast.
        assertTrue(s[3].contains("jikanhelmet count=1 damage=20 "), s[3]);
        assertTrue(s[4].contains("izunahelmet count=1 damage=40 "), s[4]);
        assertTrue(s[5].contains("ketsuryuganhelmet count=1 damage=80 "), s[5]);
    }

    @Test
    void speedEternalAndEyesRemoveTheOwnersOtherEyesNameAndTooltip() {
        // The held shears keep slot 0, so the items given later land in slot 1 and up.
        String out = Game.play("Steve", "hold minecraft:shears", "wear elrilor:mangekyosharinganshinhelmet", "tick", "status",
                "wear elrilor:mangekyosharinganitachieternalhelmet", "tick 3", "status",
                "give elrilor:mangekyosharinganitachihelmet", "give narutomod:sharinganhelmet 1" + OTHER,
                "give elrilor:mangekyosharinganitachieternalhelmet", "tick 20", "status",
                "give elrilor:eyeshelmet", "give elrilor:eyeshelmet", "give elrilor:eyeshelmet 1" + OTHER, "tick 20", "status",
                "hold elrilor:mangekyosharinganitachihelmet", "tooltip");
        String[] s = statuses(out);
        // The Shin helmet grants speed at amplifier 4, and the Itachi eternal helmet grants no
        // speed at all.
        assertTrue(s[1].contains("effect minecraft:speed amplifier=4"), s[1]);
        assertFalse(s[2].contains("minecraft:speed"), s[2]);
        // After 20 ticks the owner's plain Itachi helmet is gone, while the OTHER Sharingan and
        // the eternal helmet stay. The remaining items keep their slots, which is why the eternal
        // helmet is still in slot 3.
        assertFalse(s[3].contains("elrilor:mangekyosharinganitachihelmet"), s[3]);
        assertTrue(s[3].contains("narutomod:sharinganhelmet") && s[3].contains("inv 3 elrilor:mangekyosharinganitachieternalhelmet"), s[3]);
        // Three eyes helmets are given, two of them the player's and one OTHER. Two remain, and
        // one of those is the OTHER copy, so one of the player's copies was removed.
        assertEquals(2, count(s[4], "elrilor:eyeshelmet"), s[4]);
        assertTrue(s[4].contains("eyeshelmet count=1 damage=0 tag={ownerIdMost:1L,ownerIdLeast:2L}"), s[4]);
        assertTrue(out.contains("tooltip: \u00a7cMangekyo Sharingan (Itachi)\u00a7f\ntooltip: \u00a7oSpecial Jutsu 1: \u00a77Tsukoyomi [SHIFT]"), out);
    }

    @Test
    void eyesHelmetOfRaba() {
        // R_A_B_A first uses key 1 with no blessing, then with two blessings and 60 chakra
        // activates once and is refused for chakra. Key 2 is then toggled on and off, and finally
        // a hit is taken with 7 chakra.
        String out = Game.play("R_A_B_A", "tick", "wear elrilor:eyeshelmet", "tick", "key 1 release", "give elrilor:blessing 2",
                "chakra 60", "key 1 press", "key 1 release", "key 1 release", "status", "key 2 release", "status", "key 2 release",
                "chakra 7", "hurt 5", "tick 40", "status");
        String[] s = statuses(out);
        // Activation costs 50, so 60 chakra leaves the 10 named in the refusal, and one of the two
        // blessings is used up.
        assertTrue(out.contains("R_A_B_A status: You have no Blessing.\nR_A_B_A status: Blessing activated!\n"
                + "R_A_B_A status: Not enough chakra (10.0)\n"), out);
        assertTrue(s[1].matches("(?s).*strength amplifier=1 duration=1200.*resistance amplifier=1 duration=1200.*"), s[1]);
        assertTrue(s[1].contains("inv 0 elrilor:blessing count=1 ") && s[1].matches("(?s).*,color:5\\d{8}}.*"), s[1]);
        // The two key 2 releases switch vendas on and then off.
        assertTrue(s[2].contains("vendas:1b") && s[3].contains("vendas:0b"), out);
        // hurt 5 less resistance is 3; healed 2 for 5 chakra, then too little chakra
        assertTrue(s[3].contains("health=19.0/20.0") && s[3].contains("chakra=2.0/100.0"), s[3]);
        assertTrue(out.contains("R_A_B_A status: Not enough chakra (2.0)"), out);

        // Steve gets none of this: no status messages, the full 5 damage with no healing, and the
        // blessing left unused.
        out = Game.play("Steve", "tick", "wear elrilor:eyeshelmet", "give elrilor:blessing", "tick", "key 1 release",
                "key 2 release", "hurt 5", "tick 40", "status");
        assertFalse(out.contains("Steve status:"), out);
        assertTrue(out.contains("health=15.0/20.0") && !out.contains("vendas") && out.contains("inv 0 elrilor:blessing"), out);
    }
}
