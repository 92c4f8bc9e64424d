package net.zentevo.hooklib.hooks;

/**
 * Declares no hooks and is not registered by ElrilorHookLoader.
 */
public class Hookexample {
}
