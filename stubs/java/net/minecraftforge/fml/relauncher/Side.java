// Stand-in for FML's Side (stubs/): only what this project calls.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
