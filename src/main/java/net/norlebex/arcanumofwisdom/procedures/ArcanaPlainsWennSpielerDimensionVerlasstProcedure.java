/*
 * Removes night vision from a living entity and, on the server only, gives it GRACE_OF_THE_ARCANA
 * at amplifier 1 for 60 ticks.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ArcanaPlainsWennSpielerDimensionVerlasstProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ?
			  _livEnt.hasEffect(MobEffects.NIGHT_VISION) : false))) {
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.removeEffect(MobEffects.NIGHT_VISION);
		}
		// Both the ambient and visible flags are true here, and the effect is applied on every
		// call whatever effects the entity already has.
		if ((entity instanceof LivingEntity _livingEntity &&
			 !_livingEntity.level().isClientSide()))
			_livingEntity.addEffect(
				new MobEffectInstance(
					ArcanumOfWisdomModMobEffects.GRACE_OF_THE_ARCANA,
					60, 1, true,
					true
				)
			);
	}
}
