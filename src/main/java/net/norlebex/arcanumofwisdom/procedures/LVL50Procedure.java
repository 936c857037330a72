package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LVL50Procedure {
	/**
	 * From wisdom 50 on, with level effects on, sets the base armor to 2. The value is absolute,
	 * so running this again changes nothing. Below level 50 the base is left alone.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).wisdom >= 50 && LVLEffectsOnStatusProcedure.execute(world, entity)) {
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(2);
		}
	}
}
