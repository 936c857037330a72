// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A button drawn from one of its two sprites.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ImageButton extends Button {
	protected final WidgetSprites sprites;

	public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, Button.OnPress onPress) {
		super(x, y, width, height, Component.literal(""), onPress);
		this.sprites = sprites;
	}

	@Override
	public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
	}
}
