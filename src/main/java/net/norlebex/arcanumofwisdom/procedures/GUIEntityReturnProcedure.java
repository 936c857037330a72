/*
 * Returns the entity for display unless it is living with a base scale above 1, which yields null;
 * entities without a scale attribute, and null, pass through unchanged.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class GUIEntityReturnProcedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		if (entity instanceof LivingEntity _livingEntity6 && _livingEntity6.getAttributes().hasAttribute(Attributes.SCALE)) {
			if ((_livingEntity6.getAttribute(Attributes.SCALE).getBaseValue()) <= 1) {
				return entity;
			}
		} else {
			return entity;
		}
		return null;
	}
}
