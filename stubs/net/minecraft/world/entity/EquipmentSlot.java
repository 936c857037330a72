// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Equipment slots and their inventory index.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
