// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. An enchantment read from a data pack's enchantment folder; it goes only on the items its supported_items names (item tags hold nothing here).
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record Enchantment(Component description, int maxLevel, List<String> supportedItems) {
	public boolean canEnchant(ItemStack stack) {
		return supportedItems.contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
	}
}
