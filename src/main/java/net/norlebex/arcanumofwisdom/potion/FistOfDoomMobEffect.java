/*
 * Beneficial effect that adds 0.5 attack damage per level through ADD_VALUE. For example,
 * amplifier 0 gives +0.5 and amplifier 2 gives +1.5.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FistOfDoomMobEffect extends MobEffect {
	public FistOfDoomMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10066330);
		this.addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "effect.fist_of_doom_0"), 0.5,
				AttributeModifier.Operation.ADD_VALUE);
	}
}
