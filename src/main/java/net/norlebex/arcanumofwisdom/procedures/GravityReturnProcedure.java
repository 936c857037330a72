/*
 * Returns the entity's base gravity attribute as text: "" for null, "0.0" when the entity is not
 * living or lacks the attribute, otherwise the base value without modifiers.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class GravityReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.GRAVITY) ? _livingEntity.getAttribute(Attributes.GRAVITY).getBaseValue() : 0.0)+"";
	}
}
