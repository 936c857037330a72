// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A shield.
package net.minecraft.world.item;

public class ShieldItem extends Item {
	public ShieldItem(Properties properties) {
		super(properties);
	}
}
