/*
 * Returns the entity's Y coordinate as text, for example "64.0", or "" for null.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class PositionYReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + entity.getY());
	}
}
