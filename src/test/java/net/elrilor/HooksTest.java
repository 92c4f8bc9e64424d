/*
 * Checks behaviour that the coremod changes in the base mod's items: Kamui from the Shin helmet,
 * Amaterasu and Shinra Tensei prices by ownership, helmet wear while a jutsu runs, the power key's
 * branches, and the Itachi entity's helmet. Each behaviour is an action script kept in a constant.
 * The last test can therefore run every script in one game on a class path stripped of manifests
 * and expect no coremod line and only the base rules. status keeps only the player's own status
 * lines, and join concatenates scripts in order.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class HooksTest {
    /**
     * OTHER gives an item a foreign owner; MS is the action prefix that the Mangekyo helmet names
     * are appended to.
     */
    static final String OTHER = " {ownerIdMost:1L,ownerIdLeast:2L}", MS = "wear elrilor:mangekyosharingan";
    /**
     * Each copied entry holds a newline, which the join in Game.play turns into two actions. The
     * 80 copies therefore make 80 attacks on entity 1, each followed by 10 ticks.
     */
    static final String[] ITACHI = join(new String[] {"spawn itachi", "status 1", "creative on", "tick", "status 1", "creative off", "tick", "status 1"},
            Collections.nCopies(80, "attack 1\ntick 10").toArray(new String[0]));
    /**
     * The status sits between press and release, while kamui_teleport is still set.
     */
    static final String[] KAMUI = {MS + "shinhelmet", "tick", "key 1 press", "status", "key 1 release"};
    /**
     * Owner Itachi, then the OTHER Sarada helmet, then the base mod's Obito helmet each press key
     * 2, with a status before each release.
     */
    static final String[] AMATERASU = {"chakra 1000", MS + "itachihelmet", "tick", "key 2 press", "status", "key 2 release",
            MS + "saradahelmet" + OTHER, "key 2 press", "status", "key 2 release", "wear narutomod:mangekyosharinganobitohelmet", "key 2 press",
            "status", "key 2 release"};
    /**
     * With 30 chakra, the owner casts with the Rinnegan once, then releases twice with the OTHER
     * Tenseigan.
     */
    static final String[] SHINRA = {"chakra 30", "wear narutomod:rinneganhelmet", "tick", "key 1 release", "wear narutomod:tenseiganhelmet" + OTHER,
            "key 1 release", "key 1 release", "status"};
    /**
     * Five head readings are taken: the owned Fugaku helmet during and after key 2, the OTHER
     * Fugaku after key 3, and the base Eternal helmet both as owner and as OTHER.
     */
    static final String[] WEAR = {"chakra 1000", MS + "fugakuhelmet", "tick", "key 2 press", "tick 12", "status", "key 2 release", "tick 12", "status",
            MS + "fugakuhelmet" + OTHER, "key 3 release", "tick 6", "status", "key 3 release", "wear narutomod:mangekyosharinganeternalhelmet", "tick",
            "key 2 press", "tick 12", "status", "key 2 release", "wear narutomod:mangekyosharinganeternalhelmet" + OTHER, "key 2 press", "tick 6",
            "status", "key 2 release"};
    /**
     * Power key presses are made with the Byakugan, the Golden Byakugan, a Rinnegan tagged
     * which_path 5, the base Rinnegan, a full biju cloak, the Fugaku helmet around its key 3, and
     * finally in creative with the Hikariton in the offhand.
     */
    static final String[] POWER = {"wear narutomod:byakuganhelmet", "key 1 release", "key power press", "key power release",
            "wear elrilor:goldenbyakuganhelmet", "key 1 release", "key power press", "wear elrilor:rinneganrabahelmet {which_path:5.0d}",
            "key power release", "key power press", "wear narutomod:rinneganhelmet", "key power release", "key power release",
            "wear narutomod:biju_cloakhelmet", "wear narutomod:biju_cloakbody", "wear narutomod:biju_cloaklegs", "key power release",
            "chakra 1000", MS + "fugakuhelmet", "key 3 release", "key power release", "key 3 release", "creative on",
            "offhand elrilor:hikariton", "key power release", "status"};

    static String[] join(String[]... parts) {
        // The arrays are flattened in argument order, so the actions run in the order the scripts
        // are passed.
        return Stream.of(parts).flatMap(Stream::of).toArray(String[]::new);
    }

    static List<String> status(String out) {
        return Game.lines(out, "status name=Steve");
    }

    @Test
    void shinHelmetCountsAsMangekyoForKamui() {
        // Only the press's status line is checked, and kamui_teleport must already be 1b there,
        // before the release.
        assertTrue(Game.play("Steve", KAMUI).contains("status data {kamui_teleport:1b}"));
    }

    @Test
    void amaterasuCosts100ForOwner300ForOthersAndNothingElseCanPay() {
        String out = Game.play("Steve", AMATERASU);
        List<String> s = status(out);
        // Starting from 1000, the owner pays 100 and the non-owner 300, and the Obito cast takes
        // nothing because it is refused at 600.
        assertTrue(s.get(0).contains("chakra=900.0/") && s.get(1).contains("chakra=600.0/") && s.get(2).contains("chakra=600.0/"), out);
        assertTrue(out.contains("Steve status: Not enough chakra (600.0)"), out);
    }

    @Test
    void shinraTenseiCosts10ForOwner20ForOthers() {
        String out = Game.play("Steve", SHINRA);
        // The 30 chakra pays exactly 10 for the owner and 20 for the non-owner, so the third
        // release is refused at 0.
        assertEquals(2, Game.lines(out, "Steve status: Shinra Tensei").size(), out);
        assertTrue(out.contains("Steve status: Not enough chakra (0.0)") && status(out).get(0).contains("chakra=0.0/"), out);
    }

    @Test
    void sharinganWearsEverySixthTickWhileAJutsuIsActive() {
        List<String> heads = Game.lines(Game.play("Steve", WEAR), "status slot head");
        // The expected damage after 12 ticks of the owned Fugaku jutsu is 6, still 6 twelve ticks
        // after release, and 9 on the OTHER copy after 6 ticks. The owned base Eternal stays at 0
        // and its OTHER copy reaches 9.
        assertEquals(5, heads.size(), heads.toString());
        String[] damage = {"fugakuhelmet count=1 damage=6", "fugakuhelmet count=1 damage=6", "fugakuhelmet count=1 damage=9", "eternalhelmet count=1 damage=0",
                "eternalhelmet count=1 damage=9"};
        for (int i = 0; i < 5; i++)
            assertTrue(heads.get(i).contains(damage[i]), heads.get(i));
    }

    @Test
    void powerKeyBranches() {
        String out = Game.play("Steve", POWER);
        // Exactly two power presses open the view at fov 69, and the fov never reads 68.
        assertEquals(2, Game.lines(out, "Steve message: CustomDataMessage active=true fov=69.0").size(), out);
        assertFalse(out.contains("fov=68.0"), out);
        List<String> told = Game.lines(out, "Steve status: ");
        // The ordered messages show which branch each press reached.
        assertEquals("[Deva Path, Deva Path, Asura Path, Biju cloak level 1, Susanoo level 2, test2]",
                told.stream().map(l -> l.substring(14)).collect(Collectors.toList()).toString(), out);
        // The fov is stored on the helmet, and the offhand Hikariton's CurrentJutsuIndex reads 1
        // after the creative power press.
        assertTrue(out.contains("golden_byakugan_fov:69.0d") && out.contains("offhand elrilor:hikariton count=1 damage=0 tag={CurrentJutsuIndex:1}"), out);
    }

    @Test
    void itachiOwnsItsHelmetWearsItOnlyWithATargetAndDropsIt() {
        String out = Game.play("Steve", ITACHI);
        List<String> heads = Game.lines(out, "status slot head");
        // Two of the three status 1 readings show a head slot, and both show the same helmet with
        // an owner id.
        assertEquals(2, heads.size(), out);
        assertTrue(heads.get(0).contains("mangekyosharinganitachihelmet") && heads.get(0).contains("ownerIdMost") && heads.equals(
                Collections.nCopies(2, heads.get(0))), out);
        // The 80 attacks kill the Itachi, and its helmet drops.
        assertTrue(out.contains("dropped elrilor:mangekyosharinganitachihelmet"), out);
    }

    @Test
    void withoutTheCoremodTheBaseRulesStay() throws Exception {
        // A temporary directory receives a copy of every class-path directory that has a manifest,
        // minus the manifest file, and goes first on the new class path. Jar entries and
        // directories without a manifest are kept unchanged, since resolving META-INF/MANIFEST.MF
        // against a jar's path names no existing file.
        Path copy = Files.createTempDirectory("nocoremod");
        List<String> cp = new ArrayList<>(Collections.singletonList(copy.toString()));
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path dir = Paths.get(entry);
            if (!Files.exists(dir.resolve("META-INF/MANIFEST.MF")))
                cp.add(entry);
            else
                try (Stream<Path> files = Files.walk(dir)) {
                    // Files.walk yields each directory before its contents, so every subdirectory
                    // is created before the files under it are copied.
                    for (Path f : (Iterable<Path>) files::iterator)
                        if (!f.endsWith("META-INF/MANIFEST.MF"))
                            Files.copy(f, copy.resolve(dir.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
                }
        }
        // All six scripts run in one game with ITACHI first, so everything before the first player
        // status comes from the Itachi part.
        String out = Game.playWith(String.join(File.pathSeparator, cp), "Steve", join(ITACHI, KAMUI, AMATERASU, SHINRA, WEAR, POWER));
        assertFalse(out.substring(0, out.indexOf("status name=Steve")).contains("status slot head") || out.contains("[FML] coremod")
                || out.contains("[hooklib]") || out.contains("dropped elrilor") || out.contains("kamui_teleport:1b") || out.contains(" Path")
                || out.contains(" level ") || out.contains("fov=69.0") || out.contains("CurrentJutsuIndex"), out);
        List<String> s = status(out);
        // There are 11 player statuses: 1 from KAMUI, 3 from AMATERASU, 1 from SHINRA, 5 from WEAR
        // and 1 from POWER, while ITACHI reads only entity 1.
        assertEquals(11, s.size(), out);
        for (String chakra : new String[] {"950.0", "800.0", "650.0", "30.0"})
            assertTrue(s.stream().anyMatch(l -> l.contains("chakra=" + chakra + "/")), chakra + "\n" + out);
        // All six head readings, five from WEAR and one from POWER's last status with the Fugaku
        // helmet on, must show damage 0, meaning no wear at all.
        assertEquals(6, Game.lines(out, "status slot head elrilor:mangekyosharinganfugakuhelmet count=1 damage=0").size()
                + Game.lines(out, "status slot head narutomod:mangekyosharinganeternalhelmet count=1 damage=0").size(), out);
    }
}
