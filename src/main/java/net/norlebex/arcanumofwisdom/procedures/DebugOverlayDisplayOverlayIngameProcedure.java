package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class DebugOverlayDisplayOverlayIngameProcedure {
	/**
	 * The debug overlay flag that /aow debugOverlay toggles. A null entity gives false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).debugOverlay;
	}
}
