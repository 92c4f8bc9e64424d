// Stand-in for FML's FMLInitializationEvent (stubs/): only what this project calls.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
