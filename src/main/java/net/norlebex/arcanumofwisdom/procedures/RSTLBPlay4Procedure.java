/*
 * Tells whether RST_craftingProgress lies in the fifth tenth of RST_craftingTime, from 4×CTphase
 * inclusive to 5×CTphase exclusive.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class RSTLBPlay4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double CTphase = 0;
		// With RST_craftingTime 200, CTphase is 20, so progress 80 is true and 100 is false.
		CTphase = (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingTime / 10;
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress >= CTphase * 4 && (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress < CTphase * 5) {
			return true;
		}
		return false;
	}
}
