package net.zentevo.hooklib.asm;

/**
 * Where a hook is inserted into the target method.
 * 
 * @see At
 */
public enum InjectionPoint
{
    /**
     * Inserts hook to the method start.
     */
    HEAD,
    /**
     * Inserts hook to the RETURN opcode.
     */
    RETURN,
    /**
     * Inserts hook relative to the method calling opcode.
     */
    METHOD_CALL
}
