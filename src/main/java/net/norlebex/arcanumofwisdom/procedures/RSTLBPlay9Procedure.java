/*
 * Reports whether the entity's crafting progress falls in the last tenth of its crafting time,
 * using the attached player variables; a null entity gives false.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class RSTLBPlay9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double CTphase = 0;
		// With RST_craftingTime 200, CTphase is 20, so progress from 180 up to but not including
		// 200 returns true; a time of 0 gives an empty range.
		CTphase = (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingTime / (double) 10;
		return (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress >= CTphase * 9 && (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress < CTphase * 10;
	}
}
