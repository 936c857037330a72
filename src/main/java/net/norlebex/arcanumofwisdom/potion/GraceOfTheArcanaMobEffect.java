/*
 * Beneficial mob effect that runs GraceoftheArcanaBeimTrankAktivierterTickProcedure with the
 * affected entity on every tick it is active.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.norlebex.arcanumofwisdom.procedures.GraceoftheArcanaBeimTrankAktivierterTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class GraceOfTheArcanaMobEffect extends MobEffect {
	public GraceOfTheArcanaMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -4455);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Only the entity goes to the procedure; the amplifier is not used, and super's result is
		// returned.
		GraceoftheArcanaBeimTrankAktivierterTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
