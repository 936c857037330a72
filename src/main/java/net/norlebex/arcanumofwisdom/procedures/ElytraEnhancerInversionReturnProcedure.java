/*
 * Returns the elytraEnhancer_inversion flag stored in the entity's player attachment, or false
 * when the entity is null.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class ElytraEnhancerInversionReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_inversion;
	}
}
