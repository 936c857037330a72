// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Coloured dust.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
	public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>(false) {
	};
	/** Particles are counted, not drawn, so colour and size are not kept. */
	public DustParticleOptions(Vector3f color, float scale) {
	}

	@Override
	public ParticleType<?> getType() {
		return DUST;
	}
}
