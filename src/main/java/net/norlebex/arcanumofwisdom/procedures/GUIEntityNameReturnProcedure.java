/*
 * Returns the entity's display name as plain text, or "" for null.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class GUIEntityNameReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getDisplayName().getString());
	}
}
