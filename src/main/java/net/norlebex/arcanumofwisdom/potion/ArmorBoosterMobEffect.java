/*
 * Beneficial mob effect that runs ArmorBoosterOnEffectActiveTickProcedure on every tick it is
 * active, passing the level, the position and the entity.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.norlebex.arcanumofwisdom.procedures.ArmorBoosterOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ArmorBoosterMobEffect extends MobEffect {
	public ArmorBoosterMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13395508);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ArmorBoosterOnEffectActiveTickProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		// The amplifier is not passed to the procedure; super's result is returned unchanged.
		return super.applyEffectTick(entity, amplifier);
	}
}
