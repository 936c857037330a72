package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

/**
 * True once crafting is complete: progress at or past a RST_craftingTime above 0.
 */
public class RSTLBPlayFULLProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingTime > 0
				&& (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress >= (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingTime;
	}
}
