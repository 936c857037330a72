package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class AgilityBoosterOnEffectActiveTickProcedure {
	public static void execute(Entity entity, LevelAccessor world, double x, double y, double z, int amplifier) {
		if (entity == null)
			return;
		// A 10-tick Jump Boost at the booster's amplifier with hidden particles, renewed every
		// tick, so it lapses shortly after the booster ends.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 10, amplifier, false, false));
	}
}
