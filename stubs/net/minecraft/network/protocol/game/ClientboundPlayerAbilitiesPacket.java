// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The player's abilities.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

/**
 * Unlike the game's packet, this stub sends no flying or walking speed.
 */
public class ClientboundPlayerAbilitiesPacket implements Packet<ClientPacketListener> {
	private final boolean invulnerable, flying, mayfly, instabuild;

	public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
		this.invulnerable = abilities.invulnerable;
		this.flying = abilities.flying;
		this.mayfly = abilities.mayfly;
		this.instabuild = abilities.instabuild;
	}

	@Override
	public void handle(ClientPacketListener listener) {
		Abilities abilities = listener.minecraft.player.getAbilities();
		abilities.invulnerable = invulnerable;
		abilities.flying = flying;
		abilities.mayfly = mayfly;
		abilities.instabuild = instabuild;
	}
}
