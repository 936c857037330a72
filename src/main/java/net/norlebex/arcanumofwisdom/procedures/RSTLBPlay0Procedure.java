/*
 * Tells whether RST_craftingProgress lies in the first tenth of RST_craftingTime. That window
 * starts at 1 rather than 0, so a progress of 0 gives false.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class RSTLBPlay0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double CTphase = 0;
		// With RST_craftingTime 200, CTphase is 20, so progress from 1 up to but not including 20
		// returns true.
		CTphase = (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingTime / 10;
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress >= 1 && (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress < CTphase) {
			return true;
		}
		return false;
	}
}
