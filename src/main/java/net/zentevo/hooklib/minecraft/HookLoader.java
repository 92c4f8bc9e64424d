/*
 * Base for an FML loading plugin that gathers hook methods for PrimaryClassTransformer. When FML
 * calls injectData, the subclass's registerHooks names container classes; each is read from the
 * class path with ASM, pruned to its static @Hook methods and added to the shared CONTAINERS list,
 * which the transformer scans for each class it sees. A container registered after a class was
 * transformed has no effect on that class.
 */
package net.zentevo.hooklib.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;
import net.zentevo.hooklib.asm.Hook;

public abstract class HookLoader implements IFMLLoadingPlugin {

	/**
	 * Hook containers read so far, each holding only its static @Hook methods.
	 */
	static final List<ClassNode> CONTAINERS = new ArrayList<>();

	private static final String HOOK_DESC = Type.getDescriptor(Hook.class);

	public abstract void registerHooks();

	/**
	 * Reads the container's bytes without loading the class; a missing container is logged and
	 * skipped.
	 */
	public void registerHookContainer(String className) {
		try (InputStream in = HookLoader.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
			ClassNode container = new ClassNode();
			// SKIP_CODE drops method bodies, since only names, descriptors, access flags and
			// annotations are needed.
			new ClassReader(in).accept(container, ClassReader.SKIP_CODE);
			// A method stays only if it is static and value finds a @Hook on it.
			container.methods.removeIf(m -> (((MethodNode) m).access & Opcodes.ACC_STATIC) == 0 || value((MethodNode) m, null, null) == null);
			CONTAINERS.add(container);
		} catch (IOException e) {
			System.err.println("[hooklib] hook container " + className + " not found, skipped");
		}
	}

	/**
	 * The @Hook value named key, def when not given; with a null key, the annotation itself.
	 */
	static Object value(MethodNode method, String key, Object def) {
		for (int a = 0; method.visibleAnnotations != null && a < method.visibleAnnotations.size(); a++) {
			AnnotationNode annotation = (AnnotationNode) method.visibleAnnotations.get(a);
			if (annotation.desc.equals(HOOK_DESC)) {
				// ASM stores annotation values as alternating name and value entries, hence the
				// step of 2.
				for (int i = 0; key != null && annotation.values != null && i < annotation.values.size(); i += 2) {
					if (key.equals(annotation.values.get(i))) {
						Object v = annotation.values.get(i + 1);
						// ASM keeps an enum value as a String array of descriptor and constant
						// name, so ReturnCondition.ALWAYS comes back as "ALWAYS".
						return v instanceof String[] ? ((String[]) v)[1] : v;
					}
				}
				// Values left at their defaults are absent from the class file, so def stands in
				// for them.
				return key == null ? annotation : def;
			}
		}
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data) {
		registerHooks();
	}

	@Override
	public String getModContainerClass() {
		return null;
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public String getAccessTransformerClass() {
		return null;
	}
}
