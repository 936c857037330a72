package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SafeFallReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The base safe fall distance as text, without modifiers. Entities without the attribute give "0.0".
		return (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE) ? _livingEntity.getAttribute(Attributes.SAFE_FALL_DISTANCE).getBaseValue() : 0.0) + "";
	}
}
