// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The direction a packet travels.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
