package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LVL100Procedure {
	/**
	 * From wisdom 100 on, with level effects on, sets the base attack damage to 3. The value is
	 * absolute, so running this again changes nothing. Below level 100 the base is left alone.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).wisdom >= 100 && LVLEffectsOnStatusProcedure.execute(world, entity)) {
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3);
		}
	}
}
