// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The player's whole inventory (copies of the stacks).
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * This stub sends an Inventory and selected slot where the game sends a menu's items.
 */
public class ClientboundContainerSetContentPacket implements Packet<ClientPacketListener> {
	private final ItemStack[] items;
	private final int selected;

	public ClientboundContainerSetContentPacket(Inventory inventory) {
		this.items = new ItemStack[inventory.getContainerSize()];
		for (int i = 0; i < items.length; i++)
			items[i] = inventory.getItem(i).copy();
		this.selected = inventory.selected;
	}

	@Override
	public void handle(ClientPacketListener listener) {
		Inventory inventory = listener.minecraft.player.getInventory();
		for (int i = 0; i < items.length; i++)
			inventory.setItem(i, items[i].copy());
		inventory.selected = selected;
	}
}
