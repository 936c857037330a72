package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FallDamageMultReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The base fall damage multiplier as text, without modifiers. Entities without the attribute give "0.0".
		return (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.FALL_DAMAGE_MULTIPLIER) ? _livingEntity.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).getBaseValue() : 0.0) + "";
	}
}
