/*
 * Beneficial effect that adds 0.025 per level to both movement speed and NeoForge's swim speed
 * attribute, so amplifier 1 gives +0.05 to each.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.common.NeoForgeMod;

public class ReflexBoosterMobEffect extends MobEffect {
	public ReflexBoosterMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -7870464);
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "effect.reflex_booster_0"), 0.025, AttributeModifier.Operation.ADD_VALUE);
		// A separate id keeps this modifier from replacing the movement speed one registered
		// above.
		this.addAttributeModifier(NeoForgeMod.SWIM_SPEED, ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "effect.reflex_booster_1"), 0.025, AttributeModifier.Operation.ADD_VALUE);
	}
}
