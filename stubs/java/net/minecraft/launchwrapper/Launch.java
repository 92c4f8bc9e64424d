// Stand-in for LaunchWrapper's Launch (stubs/): only what this project calls.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * Starts the game inside a LaunchClassLoader, after the coremods named by the class path's
 * manifests (FMLCorePlugin) have registered their transformers.
 */
public class Launch {
    public static LaunchClassLoader classLoader;

    public static void main(String[] args) throws Throwable {
        // Unlike LaunchWrapper, no arguments are parsed and no tweak classes run: coremods come
        // from FMLCorePlugin manifest entries and the client Main always starts.
        URL[] classPath = classPath(Launch.class.getClassLoader());
        classLoader = new LaunchClassLoader(classPath);
        Thread.currentThread().setContextClassLoader(classLoader);
        try {
            List<String> coremods = new ArrayList<>();
            for (URL url : classPath) {
                File location = new File(url.toURI());
                Manifest manifest = manifest(location);
                String plugin = manifest == null ? null : manifest.getMainAttributes().getValue("FMLCorePlugin");
                if (plugin == null) continue;
                System.out.println("[FML] coremod " + plugin);
                coremods.add(plugin);
                IFMLLoadingPlugin coremod = (IFMLLoadingPlugin) classLoader.loadClass(plugin).newInstance();
                Map<String, Object> data = new HashMap<>();
                data.put("mcLocation", new File("."));
                data.put("coremodList", coremods);
                data.put("runtimeDeobfuscationEnabled", false);
                data.put("coremodLocation", location);
                coremod.injectData(data);
                // Only the transformers are used; FML also runs the coremod's setup class and
                // access transformer.
                String[] transformers = coremod.getASMTransformerClass();
                for (String transformer : transformers == null ? new String[0] : transformers) classLoader.registerTransformer(transformer);
            }
        } catch (Exception e) {
            stop(e);
        }
        try {
            Class.forName("net.minecraft.client.main.Main", false, classLoader).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The class path: the URLs of the given loader when it has them, else java.class.path. */
    public static URL[] classPath(ClassLoader loader) {
        if (loader instanceof URLClassLoader) return ((URLClassLoader) loader).getURLs();
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            try {
                if (!entry.isEmpty()) urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(entry, e);
            }
        }
        return urls.toArray(new URL[0]);
    }

    /** Prints why the start stopped (the root cause's message) and ends the process with status 1. */
    public static void stop(Throwable t) {
        while (t.getCause() != null) t = t.getCause();
        System.out.println("Start stopped: " + t.getMessage());
        System.exit(1);
    }

    private static Manifest manifest(File location) throws java.io.IOException {
        if (location.isDirectory()) {
            File file = new File(location, "META-INF/MANIFEST.MF");
            if (!file.isFile()) return null;
            try (InputStream in = new FileInputStream(file)) {
                return new Manifest(in);
            }
        }
        if (!location.isFile()) return null;
        try (JarFile jar = new JarFile(location)) {
            return jar.getManifest();
        }
    }
}
