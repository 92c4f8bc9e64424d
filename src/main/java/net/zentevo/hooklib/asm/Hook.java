package net.zentevo.hooklib.asm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static method as a hook. Its first parameter is the target class (null is passed for a
 * static target method); the other parameters are the target method's.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Hook
{
    /**
     * Target method name; empty means the hook's own name.
     */
    String targetMethod() default "";

    /**
     * Calls the hook before each return instead of at the method start.
     */
    boolean injectOnExit() default false;

    ReturnCondition returnCondition() default ReturnCondition.NEVER;
}
