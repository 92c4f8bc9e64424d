// Stand-in for the base mod's ItemClothesHokage (stubs/): only what this project calls.
package net.narutomod.item;

public class ItemClothesHokage {
	public static class ModelRobeHokage extends ItemRobe.ModelRobe {
	}
}
