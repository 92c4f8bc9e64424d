// Stand-in for FML's FMLPreInitializationEvent (stubs/): only what this project calls.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent {
    private final ASMDataTable asmData;

    public FMLPreInitializationEvent(ASMDataTable asmData) {
        this.asmData = asmData;
    }

    /** The annotations found on the class path's classes, read without loading them. */
    public ASMDataTable getAsmData() {
        return asmData;
    }
}
