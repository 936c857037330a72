package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class EntityReachReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The base entity interaction range as text, without modifiers. Entities without the attribute give "0.0".
		return (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ENTITY_INTERACTION_RANGE) ? _livingEntity.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).getBaseValue() : 0.0) + "";
	}
}
