/*
 * Hook offset from its injection point; a null name parses as AFTER, and any other unknown name
 * makes valueOf throw.
 */
package net.zentevo.hooklib.asm;

public enum Shift
{
    BEFORE,
    AFTER,
    INSTEAD;

    public static Shift valueOfNullable(String str)
    {
        return str == null ? AFTER : valueOf(str);
    }
}
