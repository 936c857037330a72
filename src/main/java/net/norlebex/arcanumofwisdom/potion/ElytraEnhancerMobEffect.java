/*
 * Beneficial mob effect that runs one procedure on every active tick and another when the effect
 * ends, whether it runs out or is removed.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerEffectExpiresProcedure;
import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class ElytraEnhancerMobEffect extends MobEffect {
	public ElytraEnhancerMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10040065);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Passes the entity's level and current position along with the entity; the amplifier is
		// not passed on.
		ElytraEnhancerOnEffectActiveTickProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}

	/**
	 * Runs the expiry procedure both when the effect runs out and when it is removed early.
	 */
	@EventBusSubscriber
	public static class ElytraEnhancerEffectEndHandler {
		@SubscribeEvent
		public static void onEffectRemoved(MobEffectEvent.Remove event) {
			// A Remove event can carry no effect instance, so the null check comes before the type
			// test.
			if (event.getEffectInstance() != null && event.getEffectInstance().getEffect().value() instanceof ElytraEnhancerMobEffect)
				ElytraEnhancerEffectExpiresProcedure.execute(event.getEntity());
		}

		@SubscribeEvent
		public static void onEffectExpired(MobEffectEvent.Expired event) {
			// Expired fires when the duration runs out, so both ways of ending reach the same
			// procedure.
			if (event.getEffectInstance() != null && event.getEffectInstance().getEffect().value() instanceof ElytraEnhancerMobEffect)
				ElytraEnhancerEffectExpiresProcedure.execute(event.getEntity());
		}
	}
}
