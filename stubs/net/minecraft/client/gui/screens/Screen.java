// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A screen holding widgets; it passes clicks, keys and typed characters on to them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final List<AbstractWidget> renderables = new ArrayList<>();
	private final List<AbstractWidget> children = new ArrayList<>();
	@Nullable
	private AbstractWidget focused;

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		this.renderables.clear();
		this.children.clear();
		this.focused = null;
		this.init();
	}

	protected void init() {
	}

	public void resize(Minecraft minecraft, int width, int height) {
		this.init(minecraft, width, height);
	}

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Minecraft draws the screen background before the widgets; this stub draws only the
		// widgets.
		for (AbstractWidget renderable : this.renderables)
			renderable.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		this.renderables.add(widget);
		this.children.add(widget);
		return widget;
	}

	protected <T extends AbstractWidget> T addWidget(T widget) {
		this.children.add(widget);
		return widget;
	}

	public void setFocused(@Nullable AbstractWidget widget) {
		if (this.focused != null)
			this.focused.setFocused(false);
		this.focused = widget;
		if (widget != null)
			widget.setFocused(true);
	}

	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// 256 is GLFW escape.
		if (keyCode == 256) {
			this.onClose();
			return true;
		}
		return this.focused != null && this.focused.keyPressed(keyCode, scanCode, modifiers);
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// A copy, since a click may rebuild this screen's widgets.
		for (AbstractWidget child : new ArrayList<>(this.children)) {
			if (child.mouseClicked(mouseX, mouseY, button)) {
				this.setFocused(child);
				return true;
			}
		}
		return false;
	}

	public boolean charTyped(char codePoint, int modifiers) {
		return this.focused != null && this.focused.charTyped(codePoint, modifiers);
	}

	public void onClose() {
		this.minecraft.setScreen(null);
	}

	public void removed() {
	}
}
