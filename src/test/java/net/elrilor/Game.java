package net.elrilor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Starts the game as the README does (Launch, the coremod, FML, the game) in a JVM of its own,
 * feeds it the player's actions and returns what it printed.
 */
final class Game {
    private Game() {}

    static String play(String username, String... actions) {
        return playWith(System.getProperty("java.class.path"), username, actions);
    }

    static String playWith(String classPath, String username, String... actions) {
        List<String> command = new ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", classPath, "net.minecraft.launchwrapper.Launch", "--username", username));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                in.write((String.join("\n", actions) + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (java.io.IOException closedEarly) {
                // the game stopped before reading every action; its output tells why
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream stdout = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stdout.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            if (!process.waitFor(120, TimeUnit.SECONDS)) process.destroyForcibly();
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The lines that start with the given prefix. */
    static List<String> lines(String output, String prefix) {
        return Arrays.stream(output.split("\\R")).filter(l -> l.startsWith(prefix)).collect(Collectors.toList());
    }
}
