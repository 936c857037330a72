// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. An enchantment read from a data pack's enchantment folder.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description, int maxLevel) {
}
