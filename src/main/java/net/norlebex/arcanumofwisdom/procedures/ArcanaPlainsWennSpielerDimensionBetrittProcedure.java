/*
 * Gives a living entity night vision if it has none and strips four effects from it: STUNNED,
 * HOLY_SPELL, bad omen and bad luck. Null and non-living entities are left alone.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ArcanaPlainsWennSpielerDimensionBetrittProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Night vision is added only when absent and only on the server, at amplifier 1 for 60
		// ticks with the ambient and visible flags off. It is not refreshed while active, so it
		// runs out unless this is called again after it ends.
		if (!(entity instanceof LivingEntity _livEnt ?
			  _livEnt.hasEffect(MobEffects.NIGHT_VISION) : false)
			&& (entity instanceof LivingEntity _livingEntity &&
				!_livingEntity.level().isClientSide()))
			_livingEntity.addEffect(
				new MobEffectInstance(
					MobEffects.NIGHT_VISION, 60, 1,
					false, false
				)
			);
		// Each removal is guarded by hasEffect and, unlike the addition above, runs on whichever
		// side calls it.
		if ((entity instanceof LivingEntity _livEnt ?
			 _livEnt.hasEffect(ArcanumOfWisdomModMobEffects.STUNNED) :
			 false)) {
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.removeEffect(
					ArcanumOfWisdomModMobEffects.STUNNED
				);
		}
		if ((entity instanceof LivingEntity _livEnt ?
			 _livEnt.hasEffect(ArcanumOfWisdomModMobEffects.HOLY_SPELL) :
			 false)) {
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.removeEffect(
					ArcanumOfWisdomModMobEffects.HOLY_SPELL
				);
		}
		if ((entity instanceof LivingEntity _livEnt ?
				_livEnt.hasEffect(MobEffects.BAD_OMEN) : false)) {
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.removeEffect(MobEffects.BAD_OMEN);
		}
		if ((entity instanceof LivingEntity _livEnt ?
			 _livEnt.hasEffect(MobEffects.UNLUCK) :
			 false)) {
			if (entity instanceof LivingEntity _livingEntity)
				_livingEntity.removeEffect(MobEffects.UNLUCK);
		}
	}
}
