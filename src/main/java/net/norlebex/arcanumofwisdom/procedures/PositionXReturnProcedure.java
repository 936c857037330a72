/*
 * Returns the entity's X coordinate as text, for example "12.5", or "" for null.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class PositionXReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + entity.getX());
	}
}
