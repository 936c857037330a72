/*
 * Returns the entity's nighthunter_active player variable as stored, or false when the entity is
 * null.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class NightHunterActiveReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).nighthunter_active);
	}
}
