package net.zentevo.hooklib.asm;

/**
 * Return value mode that specifies what to return from the hooked method
 * when the hook makes it return.
 * 
 * @see Hook
 */
public enum ReturnValue
{
    /**
     * Returns nothing (like void).
     */
    VOID,
    /**
     * Returns a primitive constant.
     */
    PRIMITIVE_CONSTANT,
    /**
     * Returns null constant.
     */
    NULL,
    /**
     * Returns value of hook method.
     */
    HOOK_RETURN_VALUE,
    /**
     * Returns value of another method. Return type of that method must be
     * equal with the hooked method return type.
     */
    ANOTHER_METHOD_RETURN_VALUE
}
