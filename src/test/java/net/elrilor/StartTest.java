/*
 * Checks the start of the game: the coremod and both mods load and the registries are filled, an
 * added mod with modid namhsaddon stops the start in pre-init, and the Raba tab and the cursemark
 * item show the expected contents.
 */
package net.elrilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

class StartTest {
    @Test
    void startAppliesTheCoremodAndRegistersEverything() {
        String out = Game.play("Steve", "status");
        // Each start-up line is checked separately, including the hook line that pairs
        // HookItemMangekyoSharingan with the base item's getAmaterasuChakraUsage.
        for (String line : new String[] {"[FML] coremod net.zentevo.hooklib.hooks.ElrilorHookLoader", "[FML] mods: narutomod, elrilor",
                "HookItemMangekyoSharingan.getAmaterasuChakraUsage -> net.narutomod.item.ItemMangekyoSharingan.getAmaterasuChakraUsage",
                "[FML] registries: 61 items, 2 sounds, 5 potions", "[FML] object holders: 66 filled", "[FML] models: 47", "[FML] serverStarting"})
            assertTrue(out.contains(line), line + "\n" + out);
        assertEquals(1, Game.lines(out, "status name=Steve").size(), out);
    }

    @Test
    void namhsaddonStopsTheStartInPreInit() throws Exception {
        Path dir = Files.createTempDirectory("namhs");
        // ASM writes a minimal class in memory: public namhs/Addon extending Object, carrying
        // Forge's Mod annotation with modid namhsaddon, and a no-argument constructor that only
        // calls Object's. ClassWriter(0) computes no frames or sizes, so visitMaxs supplies them:
        // a stack of 1 for the this reference and 1 local slot.
        ClassWriter cw = new ClassWriter(0);
        cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, "namhs/Addon", null, "java/lang/Object", null);
        AnnotationVisitor mod = cw.visitAnnotation("Lnet/minecraftforge/fml/common/Mod;", true);
        mod.visit("modid", "namhsaddon");
        mod.visitEnd();
        MethodVisitor init = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(1, 1);
        Files.createDirectories(dir.resolve("namhs"));
        Files.write(dir.resolve("namhs/Addon.class"), cw.toByteArray());
        // The directory goes first on the class path so that the game finds namhs/Addon.class
        // there.
        String out = Game.playWith(dir + File.pathSeparator + System.getProperty("java.class.path"), "Steve", "status");
        assertTrue(out.contains("Start stopped: namhsaddon cannot be installed while using Shinobi way addon, remove namhsaddon."), out);
        // Neither the registries nor the status action are reached.
        assertFalse(out.contains("[FML] registries") || out.contains("status"), out);
    }

    @Test
    void tabRabaHoldsTheHelmetsInSortOrderAndCursemarkReadsTheConfig() {
        String out = Game.play("Steve", "tab Raba", "give elrilor:cursemark", "tick", "status");
        // The tab lines must match this exact order.
        assertEquals(Arrays.stream("jikan shin azazael azazaeleternal itachi shisui itachieternal fugaku indra indraeternal jikaneternal naori sarada izuna"
                .split(" ")).map(h -> "tab Raba elrilor:mangekyosharingan" + h + "helmet").collect(Collectors.toList()), Game.lines(out, "tab "));
        // After one tick, the cursemark's tag holds cursemarkEvolvedTime 216000.0.
        assertTrue(Game.lines(out, "status inv 0 elrilor:cursemark").get(0).contains("cursemarkEvolvedTime:216000.0d"), out);
    }
}
