/*
 * Each active-effect tick spawns one raid omen particle, offset by a random 0 to 0.5 on each axis
 * from the given position and drifting upward at 0.05.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class RaidersElixirOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.addParticle(ParticleTypes.RAID_OMEN, x + Mth.nextDouble(RandomSource.create(), 0, 0.5), y + Mth.nextDouble(RandomSource.create(), 0, 0.5), z + Mth.nextDouble(RandomSource.create(), 0, 0.5), 0, 0.05, 0);
	}
}
