// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Opens a menu's screen on the client, with the opener's extra data.
package net.minecraft.network.protocol.game;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * The game's packet carries only the id, type and title; this stub also carries the opener's extra
 * data.
 */
public record ClientboundOpenScreenPacket(int containerId, MenuType<?> type, Component title, byte[] extraData) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		open(listener, type);
	}

	private <M extends AbstractContainerMenu> void open(ClientPacketListener listener, MenuType<M> menuType) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(extraData), listener.minecraft.level.registryAccess());
		M menu = menuType.create(containerId, listener.minecraft.player.getInventory(), buf);
		if (!MenuScreens.create(menuType, listener.minecraft, menu, title))
			System.out.println("[client] no screen registered for menu " + menuType);
	}
}
