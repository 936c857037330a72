/*
 * Gives the text "true" or "false" for whether the entity is fall-flying; non-living entities give
 * "false", null gives "".
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EyltraFlyingReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + (entity instanceof LivingEntity _livEnt2 && _livEnt2.isFallFlying()));
	}
}
