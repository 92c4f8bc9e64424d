// Stand-in for Minecraft 1.12.2's AdvancementManager (stubs/): assets/<ns>/advancements/**.json from the class path.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public AdvancementManager() {
        for (String path : listAssets("advancements/")) {
            if (!path.endsWith(".json")) continue;
            String[] parts = path.split("/", 4);
            ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
            try (InputStream in = AdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
                // Only the id and requirements are read here, while the game's manager also reads
                // parent, display, rewards and criterion triggers.
                JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                List<String[]> requirements = new ArrayList<>();
                if (json.has("requirements")) {
                    for (JsonElement any : json.getAsJsonArray("requirements")) {
                        JsonArray names = any.getAsJsonArray();
                        String[] group = new String[names.size()];
                        for (int i = 0; i < group.length; i++) group[i] = names.get(i).getAsString();
                        requirements.add(group);
                    }
                } else if (json.has("criteria")) {
                    for (Map.Entry<String, JsonElement> c : json.getAsJsonObject("criteria").entrySet()) requirements.add(new String[] {c.getKey()});
                }
                advancements.put(id, new Advancement(id, requirements.toArray(new String[0][])));
            } catch (IOException | RuntimeException e) {
                // One bad file stops the whole load here, while the game logs a parse error for
                // that advancement and loads the rest.
                throw new IllegalStateException("Couldn't load advancement " + id + ": " + e.getMessage(), e);
            }
        }
    }

    @Nullable
    public Advancement func_192778_a(ResourceLocation id) {
        return advancements.get(id);
    }

    public Iterable<Advancement> func_192780_b() {
        return Collections.unmodifiableCollection(advancements.values());
    }

    /** Resource paths "assets/<ns>/<sub>..." found in the class path's directories and jars, sorted. */
    public static List<String> listAssets(String sub) {
        TreeSet<String> found = new TreeSet<>();
        try {
            Enumeration<URL> roots = AdvancementManager.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    Path assets = Paths.get(URLDecoder.decode(url.getPath(), "UTF-8"));
                    try (Stream<Path> files = Files.walk(assets)) {
                        files.filter(Files::isRegularFile).forEach(f -> found.add("assets/" + assets.relativize(f).toString().replace(File.separatorChar, '/')));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            if (name.startsWith("assets/") && !name.endsWith("/")) found.add(name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<String> paths = new ArrayList<>();
        for (String path : found) {
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && parts[2].startsWith(sub)) paths.add(path);
        }
        return paths;
    }
}
