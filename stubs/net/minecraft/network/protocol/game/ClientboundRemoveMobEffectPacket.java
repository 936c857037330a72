// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. An effect removed from an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffect;

public record ClientboundRemoveMobEffectPacket(int entityId, MobEffect effect) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		if (listener.minecraft.player.getId() == entityId)
			listener.minecraft.player.removeEffectFromServer(effect);
	}
}
