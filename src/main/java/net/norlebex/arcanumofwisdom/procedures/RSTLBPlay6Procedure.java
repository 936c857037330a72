/*
 * Tells whether RST_craftingProgress lies in the seventh tenth of RST_craftingTime, from 6×CTphase
 * inclusive to 7×CTphase exclusive.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class RSTLBPlay6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double CTphase = 0;
		// With RST_craftingTime 200, CTphase is 20, so progress 120 is true and 140 is false.
		CTphase = (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingTime / 10;
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress >= CTphase * 6 && (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress < CTphase * 7) {
			return true;
		}
		return false;
	}
}
