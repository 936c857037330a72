// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A kind of particle.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	protected ParticleType(boolean overrideLimiter) {
	}
}
