// Stand-in for LaunchWrapper's IClassTransformer (stubs/): only what this project calls.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
