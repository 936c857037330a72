/*
 * Returns the player-variable flag InstantComeback_revive_active for the entity, or false when
 * there is no entity.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class InstantComebackDeathOverlayDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).InstantComeback_revive_active;
	}
}
