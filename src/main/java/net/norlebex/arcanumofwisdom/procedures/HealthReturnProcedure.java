package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class HealthReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The base max health as text, without modifiers. Entities without the attribute give "0.0".
		return (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH) ? _livingEntity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0.0) + "";
	}
}
