package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AttackSpeedReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The base attack speed as text, without modifiers. Entities without the attribute give "0.0".
		return (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_SPEED) ? _livingEntity.getAttribute(Attributes.ATTACK_SPEED).getBaseValue() : 0.0) + "";
	}
}
