package net.zentevo.hooklib.asm;

/**
 * Whether the hooked method returns the hook's value.
 *
 * @see Hook
 */
public enum ReturnCondition
{
    /**
     * The hook's value is discarded and the method goes on.
     */
    NEVER,
    /**
     * The method returns the hook's value (or just returns, for void).
     */
    ALWAYS
}
