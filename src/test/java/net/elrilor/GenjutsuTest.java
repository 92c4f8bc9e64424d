/*
 * Runs genjutsu from the Mangekyo helmets and checks their chakra prices for owners and
 * non-owners, their messages and their effects on spawned targets. told compares the exact,
 * ordered list of the player's status messages, so any extra or missing message fails a test. has
 * only requires each text to appear somewhere in the output.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class GenjutsuTest {
    /**
     * Each part is asserted separately, with the part itself as the failure message.
     */
    static void has(String out, String... parts) {
        for (String p : parts) assertTrue(out.contains(p), p);
    }

    static void told(String out, String... lines) {
        // The 14 characters cut from each line are the "Steve status: " prefix.
        assertEquals(Arrays.asList(lines), Game.lines(out, "Steve status: ").stream().map(l -> l.substring(14)).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    void dodgeWithCrowsOnPress() {
        // While sneaking with the Itachi helmet, one key 1 press casts the dodge; the press after
        // chakra is set to 10 is refused.
        String out = Game.play("Steve", "wear elrilor:mangekyosharinganitachihelmet", "tick", "spawn zombie",
                "sneak on", "key 1 press", "key 1 release", "status", "status 9", "status 10", "chakra 10", "key 1 press");
        told(out, "Genjutsu Dodge (Crows)", "Not enough chakra (10.0)");
        // 20 for the owner; eight crows (ids 2 to 9) stay in the world
        has(out, "chakra=80.0/100.0", "invisible=true", "status effect minecraft:invisibility amplifier=0 duration=60",
                "status name=Crow id=9", "status none");
    }

    @Test
    void kotoamatsukamiFromShisuiAndItachiEternal() {
        // The Shisui key 3 release before Bob exists finds no target. Bob is then caught twice,
        // the second time by an OTHER-tagged eternal helmet while sneaking.
        String out = Game.play("Steve", "wear elrilor:mangekyosharinganshisuihelmet", "tick", "chakra 3000",
                "key 3 release", "spawn player Bob", "key 3 press", "key 3 release", "status 1",
                "wear elrilor:mangekyosharinganitachieternalhelmet {ownerIdMost:1L,ownerIdLeast:2L}", "chakra 3000",
                "sneak on", "tick", "key 1 press", "key 1 release", "status");
        told(out, "No target in range.", "Kotoamatsukami: Bob", "Kotoamatsukami: Bob");
        assertEquals(2, Game.lines(out, "Bob chat: Your will now follows Steve.").size());
        // The non-owner cast uses all 3000 chakra, and status 1 shows Bob with nausea.
        has(out, "status effect minecraft:nausea amplifier=0 duration=100", "chakra=0.0/3000.0");
    }

    @Test
    void genjutsuFieldOwnerAndNonOwner() {
        // Shisui key 1 as the owner (500), then Azazael key 3 as anyone else (1500)
        String out = Game.play("Steve", "wear elrilor:mangekyosharinganshisuihelmet", "tick", "chakra 600",
                "spawn zombie", "spawn player Bob", "key 1 press", "key 1 release", "status", "status 1", "status 2",
                "key 1 release", "wear elrilor:mangekyosharinganazazaelhelmet {ownerIdMost:1L,ownerIdLeast:2L}",
                "chakra 1500", "tick", "key 3 release", "status");
        // Both fields catch the zombie and Bob. The second key 1 release finds only 100 chakra
        // left, short of the 500.
        told(out, "Genjutsu Field: 2 caught", "Not enough chakra (100.0)", "Genjutsu Field: 2 caught");
        has(out, "chakra=100.0/600.0", "chakra=0.0/1500.0");
        // Only the two targets read by status 1 and status 2 after the first field carry these
        // lines.
        assertEquals(2, Game.lines(out, "status effect minecraft:slowness amplifier=2 duration=200").size());
        assertEquals(2, Game.lines(out, "status effect narutomod:paralysis amplifier=0 duration=100").size());
    }

    @Test
    void genjutsuDodgeFromJikanAzazaelAndAzazaelEternal() {
        // Three dodges are cast: the Azazael helmet's key 2 as owner between two attacks, the
        // Jikan helmet's key 3 with 200 chakra, and the OTHER Azazael Eternal helmet's key 1 while
        // sneaking.
        String out = Game.play("Steve", "wear elrilor:mangekyosharinganazazaelhelmet", "tick", "chakra 300",
                "spawn zombie", "attack", "key 2 press", "key 2 release", "attack", "status",
                "wear elrilor:mangekyosharinganjikanhelmet", "tick", "chakra 200", "key 3 press", "key 3 release",
                "wear elrilor:mangekyosharinganazazaeleternalhelmet {ownerIdMost:1L,ownerIdLeast:2L}", "chakra 700",
                "sneak on", "key 1 press", "key 1 release", "sneak off", "key 1 release");
        // the Azazael Eternal's field (not sneaking) costs anyone else 1500: 100 is left after the 600 dodge
        told(out, "Genjutsu Dodge", "Genjutsu Dodge", "Genjutsu Dodge", "Not enough chakra (100.0)");
        // 4 blocks back: the zombie 3 in front is out of reach; 200 for the owner, 600 for others
        assertEquals(1, Game.lines(out, "no target").size());
        // The owner's Azazael dodge takes 200 of the 300 chakra, and a dodge leaves a 60-tick
        // invisibility effect.
        has(out, "chakra=100.0/300.0", "status effect minecraft:invisibility amplifier=0 duration=60");
    }
}
