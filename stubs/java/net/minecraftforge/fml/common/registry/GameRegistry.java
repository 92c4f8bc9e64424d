// Stand-in for FML's GameRegistry (stubs/): only what this project calls.
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class GameRegistry {
    /**
     * On a static field: filled with the registry entry of that name after the registry events.
     * On a class: its public static final fields, by their lower-cased names, in this namespace.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    public @interface ObjectHolder {
        String value();
    }
}
