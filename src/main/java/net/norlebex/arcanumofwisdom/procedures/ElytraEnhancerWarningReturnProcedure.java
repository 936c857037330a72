/*
 * True when any of the five hazard flags (stall, terrain, overspeed, inversion, collisionCourse)
 * is set, so a general warning can be shown; null gives false.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class ElytraEnhancerWarningReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The OR chain stops at the first true flag, so later flags are not read.
		return (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_stall
				|| ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_terrain || ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_overspeed
						|| ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_inversion || (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_collisionCourse)));
	}
}
