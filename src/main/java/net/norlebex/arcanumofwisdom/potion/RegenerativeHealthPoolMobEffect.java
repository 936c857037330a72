/*
 * Beneficial mob effect that runs RegenerativeHealthPoolOnEffectActiveTickProcedure with the
 * affected entity on every tick it is active.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.norlebex.arcanumofwisdom.procedures.RegenerativeHealthPoolOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class RegenerativeHealthPoolMobEffect extends MobEffect {
	public RegenerativeHealthPoolMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -52378);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Only the entity goes to the procedure; the amplifier is not used, and super's result is
		// returned.
		RegenerativeHealthPoolOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
