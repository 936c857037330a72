/*
 * Tells whether RST_craftingProgress has reached or passed RST_craftingTime. Unlike the
 * tenth-phase checks it has no upper bound, so any overshoot stays true.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class RSTLBPlay10Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress >= (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingTime) {
			return true;
		}
		return false;
	}
}
