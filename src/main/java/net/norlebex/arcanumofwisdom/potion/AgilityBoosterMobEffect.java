/*
 * Beneficial effect that raises movement efficiency and sneaking speed while active. It also calls
 * a procedure on every tick, passing the entity, its level, its position and the amplifier.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.norlebex.arcanumofwisdom.procedures.AgilityBoosterOnEffectActiveTickProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class AgilityBoosterMobEffect extends MobEffect {
	public AgilityBoosterMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -658944);
		// ADD_VALUE modifiers scale with level in vanilla, so amplifier 0 gives +0.2 and amplifier
		// 1 gives +0.4. The two resource ids differ so both modifiers can sit on one entity.
		this.addAttributeModifier(Attributes.MOVEMENT_EFFICIENCY, ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "effect.agility_booster_1"), 0.2, AttributeModifier.Operation.ADD_VALUE);
		this.addAttributeModifier(Attributes.SNEAKING_SPEED, ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "effect.agility_booster_2"), 0.15, AttributeModifier.Operation.ADD_VALUE);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		AgilityBoosterOnEffectActiveTickProcedure.execute(entity, entity.level(), entity.getX(), entity.getY(), entity.getZ(), amplifier);
		// The procedure runs before the base call, whose result decides whether the effect stays.
		return super.applyEffectTick(entity, amplifier);
	}
}
