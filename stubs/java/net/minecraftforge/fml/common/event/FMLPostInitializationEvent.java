// Stand-in for FML's FMLPostInitializationEvent (stubs/): only what this project calls.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
