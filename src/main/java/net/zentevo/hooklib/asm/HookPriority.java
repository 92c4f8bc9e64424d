package net.zentevo.hooklib.asm;

/**
 * This enum is used to set a priority of a hook. You can use it to specify the
 * order in which hooks execute.
 *
 * @see Hook
 */
public enum HookPriority
{
    /**
     * Constants run from highest to lowest, so ordinal() grows as priority falls.
     */
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
