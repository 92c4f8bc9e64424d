// Stand-in for the base mod's EntityBijuManager (stubs/): a player's biju cloak level, only what this project calls.
package net.narutomod.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;

public class EntityBijuManager {
	private static final String BIJU = "Kurama";
	private static final Map<UUID, Integer> CLOAK_LEVEL = new HashMap<>();
	private static final Map<UUID, int[]> CLOAK_XP = new HashMap<>();

	public static int cloakLevel(EntityPlayer player) {
		return CLOAK_LEVEL.getOrDefault(player.func_110124_au(), 0);
	}

	/** XP earned in cloak level 1 to 3. */
	public static int getCloakXp(EntityPlayer player, int level) {
		int[] xp = CLOAK_XP.get(player.func_110124_au());
		return xp != null && level >= 1 && level <= 3 ? xp[level - 1] : 0;
	}

	/** Steps the cloak up a level, and off after level 3, telling the player. */
	public static void increaseCloakLevel(EntityPlayer player) {
		int level = (cloakLevel(player) + 1) % 4;
		CLOAK_LEVEL.put(player.func_110124_au(), level);
		CLOAK_XP.putIfAbsent(player.func_110124_au(), new int[3]);
		player.func_146105_b(new TextComponentTranslation("chattext.bijucloak.level", level), true);
	}

	/** The cloak is the Nine-Tails'; a player without one has no biju. */
	@Nullable
	public static String getNameOfJinchurikisBiju(EntityPlayer player) {
		return cloakLevel(player) > 0 ? BIJU : null;
	}
}
