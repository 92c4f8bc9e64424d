// Stand-in for Minecraft 1.12.2's server-side I18n (stubs/): assets/<namespace>/lang/en_us.lang from the class path.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementManager;

public class I18n {
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<>();
            for (String path : AdvancementManager.listAssets("lang/en_us.lang")) {
                try (InputStream in = AdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (String line; (line = reader.readLine()) != null; ) {
                        int eq = line.indexOf('=');
                        // Values are stored as written. Vanilla's lang loader rewrites %d and %f
                        // placeholders to %s, so numeric entries format differently here.
                        if (!line.startsWith("#") && eq > 0) table.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(path, e);
                }
            }
        }
        return table;
    }

    /** The text for key, or the key itself when no lang file has it. */
    public static String func_74838_a(String key) {
        return table().getOrDefault(key, key);
    }
}
