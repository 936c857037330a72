// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Particles a server level sends to a player near them.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;

public record ClientboundLevelParticlesPacket(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) implements Packet<ClientPacketListener> {
	/** A count of 0 shows one particle, as the game does. */
	@Override
	public void handle(ClientPacketListener listener) {
		for (int i = 0; i < Math.max(1, count); i++)
			listener.minecraft.level.addParticle(particle, x, y, z, dx * speed, dy * speed, dz * speed);
	}
}
