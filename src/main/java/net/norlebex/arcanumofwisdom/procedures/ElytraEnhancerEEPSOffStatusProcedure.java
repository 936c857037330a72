/*
 * Returns true when elytraEnhancer_warnings is false, inverting the stored flag. A null entity
 * gives false, the same answer as when warnings are switched on.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class ElytraEnhancerEEPSOffStatusProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_warnings;
	}
}
