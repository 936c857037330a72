// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Fills the built-in registries with the vanilla entries before mods load.
package net.minecraft.server;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForgeMod;

public class Bootstrap {
	private static boolean done;

	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		Object[] touched = {SoundEvents.PORTAL_TRIGGER, ParticleTypes.PORTAL, Attributes.SCALE, NeoForgeMod.SWIM_SPEED, MobEffects.JUMP, Items.AIR, Blocks.AIR};
	}
}
