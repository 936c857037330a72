// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Changed attribute base values of an entity.
package net.minecraft.network.protocol.game;

import java.util.Map;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.ai.attributes.Attribute;

public record ClientboundUpdateAttributesPacket(int entityId, Map<Holder<Attribute>, Double> baseValues) implements Packet<ClientPacketListener> {
	public ClientboundUpdateAttributesPacket {
		baseValues = Map.copyOf(baseValues);
	}

	@Override
	public void handle(ClientPacketListener listener) {
		if (listener.minecraft.player.getId() == entityId)
			baseValues.forEach((attribute, value) -> listener.minecraft.player.getAttribute(attribute).setBaseValue(value));
	}
}
