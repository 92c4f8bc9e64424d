// Stand-in for the base mod's PlayerTracker (stubs/): battle XP per player, only what this project calls.
package net.narutomod;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerTracker {
	private static final Map<EntityPlayer, Double> BATTLE_XP = new WeakHashMap<>();

	public static double getBattleXp(EntityPlayer player) {
		return BATTLE_XP.getOrDefault(player, 0.0D);
	}

	public static void addBattleXp(EntityPlayer player, double xp) {
		BATTLE_XP.put(player, Math.max(0.0D, getBattleXp(player) + xp));
	}
}
