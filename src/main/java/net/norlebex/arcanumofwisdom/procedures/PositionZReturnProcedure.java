/*
 * Returns the entity's Z coordinate as text, for example "-8.5", or "" for null.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class PositionZReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + entity.getZ());
	}
}
