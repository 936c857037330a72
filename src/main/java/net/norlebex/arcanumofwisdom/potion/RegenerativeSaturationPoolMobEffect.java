/*
 * Beneficial mob effect defined only by its category and colour; it adds no behaviour of its own.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class RegenerativeSaturationPoolMobEffect extends MobEffect {
	public RegenerativeSaturationPoolMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -21965);
	}
}
