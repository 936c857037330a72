/*
 * Tells whether RST_craftingProgress lies in the second tenth of RST_craftingTime, from CTphase
 * inclusive to twice CTphase exclusive.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class RSTLBPlay1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double CTphase = 0;
		// With time 200, CTphase is 20: progress 20 is true and 40 is false. With time 0 the
		// window is empty.
		CTphase = (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingTime / 10;
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress >= CTphase && (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).RST_craftingProgress < CTphase * 2) {
			return true;
		}
		return false;
	}
}
