/*
 * Beneficial mob effect defined only by its category and colour; it adds no behaviour.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WisdomMobEffect extends MobEffect {
	public WisdomMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16724788);
	}
}
