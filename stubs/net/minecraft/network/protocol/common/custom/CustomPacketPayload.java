// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A mod's payload, sent through its registered StreamCodec.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	record Type<T extends CustomPacketPayload>(ResourceLocation id) {
	}
}
