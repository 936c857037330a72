package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LVL30Procedure {
	/**
	 * From wisdom 30 on, with level effects on, sets the base movement speed to 0.11. The value is
	 * absolute, so running this again changes nothing. Below level 30 the base is left alone.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).wisdom >= 30 && LVLEffectsOnStatusProcedure.execute(world, entity)) {
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.11);
		}
	}
}
