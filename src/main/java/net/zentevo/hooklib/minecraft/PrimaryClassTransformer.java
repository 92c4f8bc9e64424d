package net.zentevo.hooklib.minecraft;

import java.util.Arrays;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

import net.minecraft.launchwrapper.IClassTransformer;

public class PrimaryClassTransformer implements IClassTransformer, Opcodes {

	/**
	 * Applies every hook whose first parameter is this class to the methods with its target name
	 * and its other parameters (return type not compared).
	 */
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		ClassNode target = null;
		boolean changed = false;
		for (int c = 0; basicClass != null && c < HookLoader.CONTAINERS.size(); c++) {
			ClassNode container = HookLoader.CONTAINERS.get(c);
			for (Object h : container.methods) {
				MethodNode hook = (MethodNode) h;
				Type[] args = Type.getArgumentTypes(hook.desc);
				if (args.length == 0 || !args[0].getClassName().equals(transformedName)) {
					continue;
				}
				if (target == null) {
					target = new ClassNode();
					new ClassReader(basicClass).accept(target, 0);
				}
				String methodName = (String) HookLoader.value(hook, "targetMethod", "");
				for (Object m : target.methods) {
					MethodNode method = (MethodNode) m;
					if (method.name.equals(methodName.isEmpty() ? hook.name : methodName) && (method.access & ACC_ABSTRACT) == 0
							&& Arrays.equals(Type.getArgumentTypes(method.desc), Arrays.copyOfRange(args, 1, args.length))) {
						inject(target, method, container.name, hook);
						changed = true;
						System.out.println("[hooklib] " + container.name.substring(container.name.lastIndexOf('/') + 1) + "." + hook.name
								+ " -> " + transformedName + "." + method.name);
					}
				}
			}
		}
		if (!changed) {
			return basicClass;
		}
		// Frames are kept as read (compressed); the only new one is written by inject.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		target.accept(writer);
		return writer.toByteArray();
	}

	private static void inject(ClassNode owner, MethodNode method, String container, MethodNode hook) {
		boolean always = "ALWAYS".equals(HookLoader.value(hook, "returnCondition", "NEVER"));
		int returnSize = Type.getReturnType(method.desc).getSize();
		int hookSize = Type.getReturnType(hook.desc).getSize();
		if (Boolean.TRUE.equals(HookLoader.value(hook, "injectOnExit", false))) {
			for (AbstractInsnNode insn : method.instructions.toArray()) {
				if (insn.getOpcode() >= IRETURN && insn.getOpcode() <= RETURN) {
					InsnList call = call(method, container, hook);
					if (always && returnSize > 0) {
						// The method's own value is dropped; its return then returns the hook's.
						call.insert(pop(returnSize));
					} else if (!always && hookSize > 0) {
						call.add(pop(hookSize));
					}
					method.instructions.insertBefore(insn, call);
				}
			}
			return;
		}
		InsnList call = call(method, container, hook);
		if (always) {
			call.add(new InsnNode(Type.getReturnType(method.desc).getOpcode(IRETURN)));
			// The old start follows a return now, so it needs a frame (the method's first one),
			// unless the class gives one there or has no frames.
			boolean framed = (owner.version & 0xFFFF) < V1_6;
			for (AbstractInsnNode n = method.instructions.getFirst(); n != null && n.getOpcode() < 0; n = n.getNext()) {
				framed |= n instanceof FrameNode;
			}
			if (!framed) {
				call.add(new FrameNode(F_SAME, 0, null, 0, null));
			}
		} else if (hookSize > 0) {
			call.add(pop(hookSize));
		}
		method.instructions.insert(call);
	}

	private static InsnNode pop(int size) {
		return new InsnNode(size == 2 ? POP2 : POP);
	}

	/**
	 * Loads this (null for a static method) and the method's arguments, then calls the hook.
	 */
	private static InsnList call(MethodNode method, String container, MethodNode hook) {
		InsnList call = new InsnList();
		boolean isStatic = (method.access & ACC_STATIC) != 0;
		call.add(isStatic ? new InsnNode(ACONST_NULL) : new VarInsnNode(ALOAD, 0));
		int slot = isStatic ? 0 : 1;
		for (Type arg : Type.getArgumentTypes(method.desc)) {
			call.add(new VarInsnNode(arg.getOpcode(ILOAD), slot));
			slot += arg.getSize();
		}
		call.add(new MethodInsnNode(INVOKESTATIC, container, hook.name, hook.desc, false));
		return call;
	}
}
