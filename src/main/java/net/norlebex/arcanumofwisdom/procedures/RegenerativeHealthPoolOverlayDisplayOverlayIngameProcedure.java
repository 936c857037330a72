/*
 * Returns true only when a non-null living entity has the REGENERATIVE_HEALTH_POOL effect and its
 * PLAYER_VARIABLES field regenHP_regens is above zero.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RegenerativeHealthPoolOverlayDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The && short-circuits, so the player data is read only when the effect is present; a
		// regenHP_regens of 0 or below yields false.
		return (entity instanceof LivingEntity _livingEntity
				&& _livingEntity.hasEffect(ArcanumOfWisdomModMobEffects.REGENERATIVE_HEALTH_POOL))
				&& (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).regenHP_regens > 0;
	}
}
