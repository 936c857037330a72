// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A player's 36 slots (the hotbar first), 4 armour slots and offhand; ticks each stack.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.network.protocol.game.ClientboundContainerSetContentPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public static final int MAIN_SIZE = 36;
	public final Player player;
	public final ItemStack[] items = new ItemStack[MAIN_SIZE];
	public final ItemStack[] armor = new ItemStack[4];
	public final ItemStack[] offhand = new ItemStack[1];
	public int selected;

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
		Arrays.fill(armor, ItemStack.EMPTY);
		Arrays.fill(offhand, ItemStack.EMPTY);
	}

	public int getContainerSize() {
		return MAIN_SIZE + armor.length + offhand.length;
	}

	public ItemStack getItem(int slot) {
		if (slot < MAIN_SIZE)
			return items[slot];
		return slot < MAIN_SIZE + 4 ? armor[slot - MAIN_SIZE] : offhand[0];
	}

	public void setItem(int slot, ItemStack stack) {
		if (slot < MAIN_SIZE)
			items[slot] = stack;
		else if (slot < MAIN_SIZE + 4)
			armor[slot - MAIN_SIZE] = stack;
		else
			offhand[0] = stack;
		setChanged();
	}

	/** The inventory slot of an equipment slot. */
	public int slotOf(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> selected;
			case OFFHAND -> MAIN_SIZE + 4;
			case FEET -> MAIN_SIZE;
			case LEGS -> MAIN_SIZE + 1;
			case CHEST -> MAIN_SIZE + 2;
			case HEAD -> MAIN_SIZE + 3;
		};
	}

	public boolean add(ItemStack stack) {
		for (int i = 0; i < MAIN_SIZE; i++) {
			if (items[i].isEmpty()) {
				setItem(i, stack);
				return true;
			}
		}
		return false;
	}

	/** The server's player sends its whole inventory to its client (it does so every tick as well). */
	public void setChanged() {
		if (player instanceof ServerPlayer serverPlayer && serverPlayer.connection != null)
			serverPlayer.connection.send(new ClientboundContainerSetContentPacket(this));
	}

	/** Each stack's inventory tick, with its index inside its section, as the game does. */
	public void tick() {
		for (ItemStack[] section : new ItemStack[][] {items, armor, offhand})
			for (int i = 0; i < section.length; i++)
				section[i].inventoryTick(player.level(), player, i, section == items && selected == i);
	}
}
