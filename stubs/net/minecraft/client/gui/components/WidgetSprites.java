// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The normal and the highlighted texture of an image button.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation enabledFocused) {
	public ResourceLocation get(boolean enabled, boolean focused) {
		return focused ? this.enabledFocused : this.enabled;
	}
}
