// Stand-in for LaunchWrapper's LaunchClassLoader (stubs/): only what this project calls.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Defines every class itself, after the registered transformers, except those the parent (the
 * loader of Launch) keeps: the JDK, JUnit and the launcher's own classes.
 */
public class LaunchClassLoader extends URLClassLoader {
    /**
     * Fixed lists here; LaunchWrapper's exclusion lists differ and can be extended at run time.
     */
    private static final String[] PARENT_ONLY = {"java.", "javax.", "sun.", "jdk.", "org.junit.",
            "net.minecraft.launchwrapper.", "net.minecraftforge.fml.relauncher."};
    private static final String[] NOT_TRANSFORMED = {"org.objectweb.asm.", "com.google.", "net.zentevo.hooklib.minecraft."};
    private final List<IClassTransformer> transformers = new ArrayList<>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, LaunchClassLoader.class.getClassLoader());
    }

    public void registerTransformer(String transformerClassName) {
        try {
            // Throws on failure; LaunchWrapper logs the error and carries on without the
            // transformer.
            transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("transformer " + transformerClassName + " cannot be created", e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (startsWithAny(name, PARENT_ONLY)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = findClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        String path = name.replace('.', '/') + ".class";
        URL url = findResource(path);
        byte[] bytes = getClassBytes(name);
        if (url == null || bytes == null) throw new ClassNotFoundException(name);
        if (!startsWithAny(name, NOT_TRANSFORMED)) {
            // No renaming: both names are the same, where LaunchWrapper passes its rename
            // transformer's untransformed and transformed names.
            for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0 && getPackage(name.substring(0, dot)) == null) {
            try {
                // No manifest data; LaunchWrapper defines a jar's packages from its manifest.
                definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
            } catch (IllegalArgumentException definedMeanwhile) {
                // another thread defined it first
            }
        }
        try {
            // the class path entry the class came from: a directory, or the jar
            String entry = url.toString().substring(0, url.toString().length() - path.length());
            if (entry.startsWith("jar:")) entry = entry.substring(4, entry.length() - 2);
            // No code signers here; LaunchWrapper takes them from the jar entry.
            return defineClass(name, bytes, 0, bytes.length, new CodeSource(new URL(entry), (CodeSigner[]) null));
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** The class's bytes as found on the class path, untransformed; null when it is not there. */
    public byte[] getClassBytes(String name) {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) return null;
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public URL getResource(String name) {
        URL url = findResource(name);
        return url != null ? url : super.getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        Enumeration<URL> own = findResources(name);
        return own.hasMoreElements() ? own : super.getResources(name);
    }

    private static boolean startsWithAny(String name, String[] prefixes) {
        for (String prefix : prefixes) if (name.startsWith(prefix)) return true;
        return false;
    }
}
