// Stand-in for FML's Loader (stubs/): finds the mods on the class path and runs their start.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.discovery.ASMDataTable.ASMData;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * loadMods: @Mod classes found (class path directories, jars holding mcmod.info) and ordered by
 * their dependencies, then modid; mod objects, @Mod.Instance and @SidedProxy (client side) filled;
 * @Mod.EventBusSubscriber classes registered; preInit, the registry events (items, sounds,
 * potions), @GameRegistry.ObjectHolder fields, ModelRegistryEvent, init, postInit. Any exception
 * stops the start with its root cause's message.
 */
public class Loader {
    private static final Loader INSTANCE = new Loader();
    private static final List<IForgeRegistry<?>> REGISTRIES = Arrays.asList(ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.POTIONS);
    private final ClassLoader loader = Loader.class.getClassLoader();
    private final ASMDataTable asmData = new ASMDataTable();
    /** modid -> mod object (null until created), in the order the mods are handled. */
    private final Map<String, Object> mods = new LinkedHashMap<>();
    private final Map<String, String> modClasses = new HashMap<>();
    private String activeModId;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modid) {
        return INSTANCE.mods.containsKey(modid);
    }

    /** The mod whose code runs now (its lifecycle methods, or listeners it registered); null outside mods. */
    public String activeModId() {
        return activeModId;
    }

    public void setActiveModId(String modId) {
        activeModId = modId;
    }

    public void loadMods() {
        try {
            for (URL url : Launch.classPath(loader)) discover(new File(url.toURI()));
            findMods();
            System.out.println("[FML] mods: " + String.join(", ", mods.keySet()));
            for (String modId : mods.keySet()) {
                activeModId = modId;
                Constructor<?> constructor = Class.forName(modClasses.get(modId), true, loader).getDeclaredConstructor();
                constructor.setAccessible(true);
                mods.put(modId, constructor.newInstance());
            }
            activeModId = null;
            inject();
            for (ASMData data : asmData.getAll(Mod.EventBusSubscriber.class.getName())) {
                Class<?> subscriber = Class.forName(data.getClassName(), true, loader);
                if (!Arrays.asList(subscriber.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Side.CLIENT)) continue;
                activeModId = modOf(data.getClassName());
                MinecraftForge.EVENT_BUS.register(subscriber);
            }
            activeModId = null;
            dispatch("preInit", new FMLPreInitializationEvent(asmData));
            // Only items, sound events and potions get a RegistryEvent.Register here, one each in
            // that order, whereas Forge posts one for every registry, blocks included, so
            // listeners for any other registry are never called in this stub.
            for (IForgeRegistry<?> registry : REGISTRIES) MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
            System.out.println("[FML] registries: " + ForgeRegistries.ITEMS.getKeys().size() + " items, "
                    + ForgeRegistries.SOUND_EVENTS.getKeys().size() + " sounds, " + ForgeRegistries.POTIONS.getKeys().size() + " potions");
            System.out.println("[FML] object holders: " + fillObjectHolders() + " filled");
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            System.out.println("[FML] models: " + ModelLoader.CUSTOM_MODELS.size());
            dispatch("init", new FMLInitializationEvent());
            dispatch("postInit", new FMLPostInitializationEvent());
        } catch (Throwable t) {
            Launch.stop(t);
        }
    }

    public void serverStarting(MinecraftServer server) {
        try {
            dispatch("serverStarting", new FMLServerStartingEvent(server));
        } catch (Throwable t) {
            Launch.stop(t);
        }
    }

    private void discover(File location) throws IOException {
        if (location.isDirectory()) {
            try (Stream<Path> files = Files.walk(location.toPath())) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                    try (InputStream in = Files.newInputStream(file)) {
                        read(in);
                    }
                }
            }
        } else if (location.isFile() && location.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(location)) {
                if (jar.getEntry("mcmod.info") == null) return;
                for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                    if (!entry.getName().endsWith(".class")) continue;
                    try (InputStream in = jar.getInputStream(entry)) {
                        read(in);
                    }
                }
            }
        }
    }

    /** Adds the class's own and its fields' annotations to the table; the class is not loaded. */
    private void read(InputStream in) throws IOException {
        new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM5) {
            String className;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                className = name.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                return annotation(desc, className);
            }

            @Override
            public FieldVisitor visitField(int access, String name, String desc, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM5) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotationDesc, boolean visible) {
                        return annotation(annotationDesc, name);
                    }
                };
            }

            private AnnotationVisitor annotation(String desc, String objectName) {
                Map<String, Object> info = new HashMap<>();
                asmData.addASMData(Type.getType(desc).getClassName(), className, objectName, info);
                return values(info::put);
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    /** Collects annotation values: enums by name, arrays as lists. */
    private static AnnotationVisitor values(BiConsumer<String, Object> put) {
        return new AnnotationVisitor(Opcodes.ASM5) {
            @Override
            public void visit(String name, Object value) {
                put.accept(name, value);
            }

            @Override
            public void visitEnum(String name, String desc, String value) {
                put.accept(name, value);
            }

            @Override
            public AnnotationVisitor visitArray(String name) {
                List<Object> list = new ArrayList<>();
                put.accept(name, list);
                return values((n, v) -> list.add(v));
            }
        };
    }

    /** Each mod after the mods it names as after:/required-after: dependencies, else by modid. */
    private void findMods() {
        Map<String, List<String>> after = new HashMap<>();
        for (ASMData data : asmData.getAll(Mod.class.getName())) {
            String modId = (String) data.getAnnotationInfo().get("modid");
            modClasses.put(modId, data.getClassName());
            List<String> deps = new ArrayList<>();
            for (String dep : ((String) data.getAnnotationInfo().getOrDefault("dependencies", "")).split(";")) {
                String[] kindAndMod = dep.trim().split(":", 2);
                // Any dependency kind ending in after counts and all others are dropped, so
                // before: and required-before: have no effect and an absent required mod is not
                // reported, unlike FML, which orders by both kinds and stops the start when a
                // required mod is missing.
                if (kindAndMod.length == 2 && kindAndMod[0].endsWith("after")) deps.add(kindAndMod[1].split("@")[0].trim());
            }
            after.put(modId, deps);
        }
        List<String> left = new ArrayList<>(modClasses.keySet());
        left.sort(Comparator.naturalOrder());
        while (!left.isEmpty()) {
            // When every mod left waits on another one that is still left, the first modid is
            // taken to break the cycle, whereas FML stops with a sorting error; for example, a
            // after b and b after a gives a, then b.
            String next = left.stream().filter(m -> after.get(m).stream().noneMatch(left::contains)).findFirst().orElse(left.get(0));
            left.remove(next);
            mods.put(next, null);
        }
    }

    /** @Mod.Instance fields get their mod object, @SidedProxy fields a new client-side proxy. */
    private void inject() throws ReflectiveOperationException {
        for (ASMData data : asmData.getAll(Mod.Instance.class.getName())) {
            String modId = (String) data.getAnnotationInfo().getOrDefault("value", "");
            if (modId.isEmpty()) modId = modClasses.entrySet().stream().filter(e -> e.getValue().equals(data.getClassName())).map(Map.Entry::getKey).findFirst().orElse("");
            if (mods.get(modId) != null) set(field(data), mods.get(modId));
        }
        for (ASMData data : asmData.getAll(SidedProxy.class.getName())) {
            // The clientSide class is always built, whereas FML builds the serverSide class when
            // it runs as a dedicated server.
            Constructor<?> proxy = Class.forName((String) data.getAnnotationInfo().get("clientSide"), true, loader).getDeclaredConstructor();
            proxy.setAccessible(true);
            set(field(data), proxy.newInstance());
        }
    }

    private void dispatch(String phase, Object event) throws ReflectiveOperationException {
        System.out.println("[FML] " + phase);
        for (Map.Entry<String, Object> mod : mods.entrySet()) {
            activeModId = mod.getKey();
            for (Method method : mod.getValue().getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(Modifier.isStatic(method.getModifiers()) ? null : mod.getValue(), event);
                }
            }
        }
        activeModId = null;
    }

    /** Fills each holder field with the registry entry of its name; answers how many were filled. */
    private int fillObjectHolders() throws ReflectiveOperationException {
        Map<String, String> classNamespaces = new HashMap<>();
        for (ASMData data : asmData.getAll(GameRegistry.ObjectHolder.class.getName())) {
            if (data.getClassName().equals(data.getObjectName())) classNamespaces.put(data.getClassName(), (String) data.getAnnotationInfo().get("value"));
        }
        int filled = 0;
        for (ASMData data : asmData.getAll(GameRegistry.ObjectHolder.class.getName())) {
            String namespace = classNamespaces.getOrDefault(data.getClassName(), modOf(data.getClassName()));
            if (!data.getClassName().equals(data.getObjectName())) {
                String name = (String) data.getAnnotationInfo().get("value");
                filled += fill(field(data), name.indexOf(':') >= 0 ? name : namespace + ":" + name);
                continue;
            }
            for (Field field : Class.forName(data.getClassName(), true, loader).getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && !field.isAnnotationPresent(GameRegistry.ObjectHolder.class)) {
                    filled += fill(field, namespace + ":" + field.getName().toLowerCase());
                }
            }
        }
        return filled;
    }

    private static int fill(Field field, String name) throws ReflectiveOperationException {
        if (!Modifier.isStatic(field.getModifiers())) return 0;
        for (IForgeRegistry<?> registry : REGISTRIES) {
            // Only the three registries above are searched, and the first value of the field's
            // type wins; Forge also fills holders from other registries such as blocks and fills
            // them again after each registry event, while here they are filled once.
            Object value = registry.getValue(new ResourceLocation(name));
            if (value != null && field.getType().isInstance(value)) {
                set(field, value);
                return 1;
            }
        }
        return 0;
    }

    /** The mod whose class's package holds the class (the longest such package); else minecraft. */
    private String modOf(String className) {
        String best = "minecraft";
        int bestLength = -1;
        for (Map.Entry<String, String> mod : modClasses.entrySet()) {
            String pkg = mod.getValue().substring(0, mod.getValue().lastIndexOf('.') + 1);
            if (className.startsWith(pkg) && pkg.length() > bestLength) {
                best = mod.getKey();
                bestLength = pkg.length();
            }
        }
        return best;
    }

    private Field field(ASMData data) throws ReflectiveOperationException {
        return Class.forName(data.getClassName(), true, loader).getDeclaredField(data.getObjectName());
    }

    /** Static fields, final ones too, are written through sun.misc.Unsafe; others on their mod object. */
    private static void set(Field field, Object value) throws ReflectiveOperationException {
        if (Modifier.isStatic(field.getModifiers())) {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
            long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
            unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
            return;
        }
        Object owner = INSTANCE.mods.values().stream().filter(field.getDeclaringClass()::isInstance).findFirst().orElse(null);
        if (owner != null) {
            field.setAccessible(true);
            field.set(owner, value);
        }
    }
}
