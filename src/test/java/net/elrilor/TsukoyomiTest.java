/*
 * Plays scripted sessions through Game.play and checks the printed output. In each session Steve
 * wears the mangekyosharinganitachihelmet and presses key 1. Each test checks Steve's status
 * lines, picked out and ordered by Game.lines, and also checks fragments that must appear anywhere
 * in the output. The sessions cover three paths: casting Tsukoyomi on a second player until it
 * ends and goes on cooldown, ending it by swapping helmets, and the failures and costs for a
 * wearer who is not the owner and for the Eternal helmet.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class TsukoyomiTest {
    /**
     * A missing fragment fails with that fragment as the message, so the failure names the absent
     * text.
     */
    static void has(String out, String... parts) {
        for (String p : parts) assertTrue(out.contains(p), p);
    }

    @Test
    void tsukoyomiOnPlayerUpkeepEndAndCooldown() {
        String out = Game.play("Steve", "wear elrilor:mangekyosharinganitachihelmet", "tick", "chakra 1000",
                "spawn player Bob", "key 1 release", "tick 25", "status", "status 1",
                "key 1 release", "key 1 release", "tick", "status 1", "key 1 release");
        assertEquals(Arrays.asList("Steve status: Tsukoyomi", "Steve status: Tsukoyomi Deactivated.",
                "Steve status: Cooldown: 8 seconds"), Game.lines(out, "Steve status:"));
        has(out, "sound: elrilor:sharingan at 0.00 64.00 0.00",
                "Bob packet: SPacketSoundEffect sound=elrilor:tsukoyomi",
                "Bob message: CustomDataMessage active=true alpha=70",
                "Bob packet: SPacketUpdateHealth health=15.0",
                // owner: 500, then 50 a second; wear 400 plus the helmet tick's 4 x 3 while active
                "chakra=400.0/1000.0", "damage=412", "tsukoyomi_activated:1b",
                "status effect narutomod:paralysis amplifier=1 duration=20",
                "status effect minecraft:nausea amplifier=0 duration=20",
                "status effect minecraft:blindness amplifier=0 duration=20");
        // Bob spawns 3 blocks in front of Steve, who stands at 0, 64, 0 facing +z, so Bob is at 0,
        // 64, 3. All ten crow spawns must sit at his x and z, half a block higher.
        assertEquals(10, Game.lines(out, "Bob packet: SPacketSpawnMob").stream()
                .filter(l -> l.endsWith("type=EntityCrow$EntityCustom x=0.0 y=64.5 z=3.0")).count());
        // indexOf finds the first deactivation line. If there is none it returns -1 and substring
        // throws, which also fails the test.
        String after = out.substring(out.indexOf("Tsukoyomi Deactivated."));
        has(after, "tsukoyomi_victim:0b");
        // No status effect line after the deactivation means Bob's later status shows his effects
        // cleared.
        assertFalse(after.contains("status effect"));
        // The victim's active=false message must come before Steve's deactivation line.
        has(out.substring(0, out.indexOf("Tsukoyomi Deactivated.")), "Bob message: CustomDataMessage active=false");
    }

    @Test
    void swappingTheHelmetEndsItOnTheVictim() {
        String out = Game.play("Steve", "wear elrilor:mangekyosharinganitachihelmet", "tick", "chakra 1000",
                "spawn player Bob", "key 1 release", "tick 3", "wear narutomod:sharinganhelmet", "tick", "status 1");
        assertEquals(Arrays.asList("Steve status: Tsukoyomi", "Steve status: Tsukoyomi Deactivated."), Game.lines(out, "Steve status:"));
        has(out, "Bob message: CustomDataMessage active=false", "tsukoyomi_victim:0b");
    }

    @Test
    void noTargetNoChakraNonOwnerAndEternal() {
        // The tag gives the helmet an owner id, so Steve wears it as someone other than its owner.
        String out = Game.play("Steve", "wear elrilor:mangekyosharinganitachihelmet {ownerIdMost:1L,ownerIdLeast:2L}",
                "tick", "key 1 release", "spawn zombie", "tick", "key 1 release",
                "chakra 1600", "tick", "key 1 release", "status", "tick",
                "wear elrilor:mangekyosharinganitachieternalhelmet", "tick", "chakra 550", "key 1 release",
                "tick", "status 1", "tick 20", "status");
        // The first key press comes before any mob exists. The second comes at the starting chakra
        // shown in its message. Each successful cast later prints both a deactivation line and a
        // lack-of-chakra line.
        assertEquals(Arrays.asList("Steve status: No target in range.", "Steve status: Not enough chakra (100.0)",
                "Steve status: Tsukoyomi", "Steve status: Tsukoyomi Deactivated.",
                "Steve status: Tsukoyomi ended due to lack of chakra.", "Steve status: Tsukoyomi",
                "Steve status: Tsukoyomi Deactivated.", "Steve status: Tsukoyomi ended due to lack of chakra."),
                Game.lines(out, "Steve status:"));
        // a non-owner pays 1500 and wears the helmet by 1000; the Eternal one takes no wear
        has(out, "chakra=100.0/1600.0", "mangekyosharinganitachihelmet count=1 damage=1000",
                "name=Zombie", "status effect narutomod:paralysis amplifier=1",
                "chakra=0.0/1600.0", "mangekyosharinganitachieternalhelmet count=1 damage=0");
        // With a zombie as the only victim, no player receives a crow spawn packet.
        assertFalse(out.contains("packet: SPacketSpawnMob"));
    }
}
