// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. An effect added to or changed on an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

public class ClientboundUpdateMobEffectPacket implements Packet<ClientPacketListener> {
	private final int entityId;
	private final MobEffectInstance effect;

	public ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect, boolean blend) {
		this.entityId = entityId;
		this.effect = new MobEffectInstance(effect);
	}

	@Override
	public void handle(ClientPacketListener listener) {
		if (listener.minecraft.player.getId() == entityId)
			listener.minecraft.player.setEffectFromServer(new MobEffectInstance(effect));
	}
}
