// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. What a particle looks like.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
