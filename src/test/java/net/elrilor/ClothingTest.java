/*
 * Drives the clothing items through Game.play and checks its text output: every piece can be worn
 * into its slot, bandages blind the wearer, and each of the two restricted robes stays on only for
 * the player the test expects.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ClothingTest {
    /**
     * Chat lines expected when a player is refused the beta tester robe or the Kuroitsuki robe, in
     * that order.
     */
    static final String BETA = "chat: No eres beta tester, fracasado.", KURO = "chat: No eres miembro de Kuroitsuki.";

    @Test
    void everyPieceIsWornAndBandagesBlind() {
        // Alternating slot and item tokens: even indices are slots and odd indices are item names.
        String[] pieces = ("legs anbu_2legs chest black_robebody legs gloved_suitlegs legs jjklegs chest kuroitsukibody legs old_clotheslegs "
                + "chest old_clothesbody chest otsutsuki_robe legs pants legs sasuke_armorlegs chest sasuke_armorbody chest senju_1body "
                + "chest senju_2body chest senju_3body chest uzumakibody chest war_uchiha_1body chest beta_testerbody head bandageshelmet").split(" ");
        List<String> acts = new ArrayList<>();
        for (int i = 1; i < pieces.length; i += 2) {
            acts.add("wear elrilor:" + pieces[i]);
            acts.add("status");
        }
        // The last piece worn is the bandages; one tick lets blindness at amplifier 0 with
        // duration 40 appear in the final status.
        acts.add("tick");
        acts.add("status");
        String out = Game.play("beta_tester_01", acts.toArray(new String[0]));
        for (int i = 1; i < pieces.length; i += 2)
            assertTrue(out.contains("status slot " + pieces[i - 1] + " elrilor:" + pieces[i] + " "), pieces[i]);
        assertTrue(out.contains("status effect minecraft:blindness amplifier=0 duration=40"), out);
    }

    @Test
    void robesAreTakenOffPlayersNotListed() {
        String[] acts = {"wear elrilor:beta_testerbody", "tick", "status", "wear elrilor:kuroitsukibody", "tick", "status"};
        String beta = Game.play("beta_tester_01", acts), kuro = Game.play("PlayerOne", acts);
        assertTrue(beta.contains("slot chest elrilor:beta_testerbody") && !beta.contains("slot chest elrilor:kuroitsukibody"), beta);
        // beta_tester_01 keeps the beta robe but loses the Kuroitsuki one, with exactly one
        // refusal line for it.
        assertEquals(1, Game.lines(beta, "beta_tester_01 " + KURO).size(), beta);
        assertFalse(beta.contains(BETA), beta);
        assertTrue(kuro.contains("slot chest elrilor:kuroitsukibody") && !kuro.contains("slot chest elrilor:beta_testerbody"), kuro);
        // PlayerOne gets the mirror result: only the beta robe is refused, and only once.
        assertEquals(1, Game.lines(kuro, "PlayerOne " + BETA).size(), kuro);
        assertFalse(kuro.contains(KURO), kuro);
    }
}
