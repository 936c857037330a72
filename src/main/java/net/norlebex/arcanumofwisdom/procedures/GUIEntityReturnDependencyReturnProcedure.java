package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class GUIEntityReturnDependencyReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True exactly when GUIEntityReturnProcedure hides the entity: a living entity whose base
		// scale is above 1.
		return entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.SCALE) && _livingEntity.getAttribute(Attributes.SCALE).getBaseValue() > 1;
	}
}
