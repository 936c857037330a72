package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RegenerativeHealthPoolOnEffectActiveTickProcedure {
	/**
	 * Does nothing on the client, for non-living entities, or when the pool effect is absent.
	 */
	public static void execute(Entity entity) {
		if (entity instanceof LivingEntity _living && !entity.level().isClientSide()) {
			MobEffectInstance effectInstance = _living.getEffect(ArcanumOfWisdomModMobEffects.REGENERATIVE_HEALTH_POOL);
			if (effectInstance == null)
				return;

			int amplifier = effectInstance.getAmplifier();
			int duration = effectInstance.getDuration();
			float health = _living.getHealth();

			// Determine threshold based on amplifier (0 = Level I, 1 = Level II, 2+ = Level III)
			int threshold;
			switch (amplifier) {
				case 0 -> threshold = 10;
				case 1 -> threshold = 15;
				// Any amplifier other than 0 or 1, including negative ones, uses 20.
				default -> threshold = 20;
			}

			// Checked on every call, so both effects are re-added while health stays at or below
			// the threshold. Example: amplifier 1 at health 14.0 triggers, since 14 <= 15.
			if (health <= threshold) {
				// Apply a short, maximum-amplifier Regeneration burst
				_living.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, 255, true, false));

				// Apply Health Boost one level above the pool's level (Level I -> Boost II)
				_living.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, duration, amplifier + 1, false, false));
			}
		}
	}
}
