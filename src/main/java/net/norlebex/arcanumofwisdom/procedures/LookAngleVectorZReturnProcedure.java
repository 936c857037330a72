/*
 * Formats the z component of the entity's look vector as text, or an empty string for a null
 * entity.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class LookAngleVectorZReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "" + entity.getLookAngle().z;
	}
}
