package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class JumpStrenghtReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The base jump strength as text, without modifiers. Entities without the attribute give "0.0".
		return (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.JUMP_STRENGTH) ? _livingEntity.getAttribute(Attributes.JUMP_STRENGTH).getBaseValue() : 0.0) + "";
	}
}
