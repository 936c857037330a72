/*
 * Turns the entity's per-tick movement into a rounded miles-per-hour string; a null entity gives
 * an empty string.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class MovementMphReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// km/h divided by 1.609344, rounded: 72 km/h gives "45".
		return "" + Math.round(entity.getDeltaMovement().length() * 20 * 3.6 / 1.609344);
	}
}
