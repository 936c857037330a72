/*
 * Runs on a block's random client display ticks: unless the block above is opaque, it emits one
 * rising particle from the top centre of the block and sometimes plays a fire-like sound. The
 * particle is smoke, flame, lava or coloured dust. Every random choice draws on one shared static
 * Random.
 */
package net.norlebex.arcanumofwisdom.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ReconstructionSmithingTableOnRandomClientDisplayTickProcedure {

    private static final Random RANDOM = new Random();

    private static final SoundEvent[] FIRE_SOUNDS = new SoundEvent[] {
            SoundEvents.FIRE_AMBIENT,
            SoundEvents.CAMPFIRE_CRACKLE,
            SoundEvents.LAVA_POP,
            SoundEvents.BLASTFURNACE_FIRE_CRACKLE
    };

    public static void execute(LevelAccessor world, double x, double y, double z) {
        // Both effects are client-only calls on Level, so any other accessor or a server-side
        // level ends the tick here.
        if (!(world instanceof Level level) || !level.isClientSide()) return;

        // Check block above
        BlockPos abovePos = BlockPos.containing(x, y + 1, z);
        BlockState aboveBlock = world.getBlockState(abovePos);
        // A full opaque cube above would cover the top face, so nothing is emitted or played then.
        if (aboveBlock.isSolidRender(world, abovePos)) return;

        // Particle emission
        double particleX = x + 0.5;
        // Spawn height lies between y + 0.95 and y + 1.0, just under the top face, and rise speed
        // lies between 0.07 and 0.10.
        double particleY = y + 1 - 0.05 + RANDOM.nextDouble() * 0.05;
        double particleZ = z + 0.5;
        double motionY = 0.07 + RANDOM.nextDouble() * 0.03;

        ParticleOptions particle;
        // Each listed type has a 1 in 8 chance, and values 5 to 7 fall to dust, 3 in 8 overall.
        int choice = RANDOM.nextInt(8); // 5 vanilla particles, the remaining choices use coloured dust
        switch (choice) {
            case 0 -> particle = ParticleTypes.SMOKE;
            case 1 -> particle = ParticleTypes.LARGE_SMOKE;
            case 2 -> particle = ParticleTypes.FLAME;
            case 3 -> particle = ParticleTypes.LAVA;
            case 4 -> particle = ParticleTypes.CAMPFIRE_COSY_SMOKE;
            default -> {
                // Mixed dark/white/red/brown/orange/yellow dust colors
                float[][] colors = {
                        {0.1f, 0.1f, 0.1f},   // Black
                        {1.0f, 1.0f, 1.0f},   // White
                        {1.0f, 0.0f, 0.0f},   // Red
                        {0.6f, 0.3f, 0.1f},   // Brown
                        {1.0f, 0.5f, 0.0f},   // Orange (intermediate)
                        {1.0f, 1.0f, 0.0f}    // Yellow (intermediate)
                };
                // All six colours are equally likely, so any one colour has a 1 in 16 chance per
                // tick (3/8 × 1/6).
                float[] color = colors[RANDOM.nextInt(colors.length)];
                particle = new DustParticleOptions(new Vec3(color[0], color[1], color[2]).toVector3f(), 1.0f);
            }
        }

        level.addParticle(particle, particleX, particleY, particleZ, 0.0, motionY, 0.0);

        // 20% chance to play a fire sound
        if (RANDOM.nextFloat() < 0.2f) {
            // Any one of the four sounds has a 1 in 20 chance per tick (0.2 × 1/4).
            SoundEvent sound = FIRE_SOUNDS[RANDOM.nextInt(FIRE_SOUNDS.length)];
            // Pitch ranges from 0.8 to 1.2, and the sound sits at x, y, z rather than at the
            // centred particle point; false turns off distance delay.
            level.playLocalSound(
                    x, y, z,
                    sound,
                    SoundSource.BLOCKS,
                    0.4f,                      // volume
                    0.8f + RANDOM.nextFloat() * 0.4f, // pitch
                    false
            );
        }
    }
}
