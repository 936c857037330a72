/*
 * Beneficial mob effect that runs RaidersElixirOnEffectActiveTickProcedure on every tick it is
 * active.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.norlebex.arcanumofwisdom.procedures.RaidersElixirOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class RaidersElixirMobEffect extends MobEffect {
	public RaidersElixirMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -11179217);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// The procedure gets the level and the entity's position, but not the entity itself or the
		// amplifier.
		RaidersElixirOnEffectActiveTickProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		return super.applyEffectTick(entity, amplifier);
	}
}
