// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Anything that stands for an item.
package net.minecraft.world.item;

public interface ItemLike {
	Item asItem();
}
