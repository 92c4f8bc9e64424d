package net.zentevo.hooklib.asm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Hook injection point specifier.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface At
{
    /**
     * Hook injection point.
     */
    InjectionPoint point();

    /**
     * Hook insertion point shift relative to the injection point.
     */
    Shift shift() default Shift.AFTER;

	/**
	 * If {@link #point()} is {@link InjectionPoint#METHOD_CALL} contains
	 * the parameter of MethodInsnNode or FieldInsnNode.
	 */
	String target() default "";
	
    /**
     * Call ordinal.
	 *
     * @see Hook
     */
    int ordinal() default -1;
}
