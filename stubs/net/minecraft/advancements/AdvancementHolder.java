// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. An advancement with its id.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
}
