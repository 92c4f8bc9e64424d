// Stand-in for the base mod's Particles (stubs/): particles are drawn on the client, so nothing is spawned here.
package net.narutomod;

import net.minecraft.world.World;

public class Particles {
	public enum Types {
		SMOKE
	}

	public static void spawnParticle(World world, Types type, double x, double y, double z, int count, double ox, double oy,
			double oz, double mx, double my, double mz, int... args) {
	}
}
