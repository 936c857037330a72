// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A one-line text field: typing appends, backspace deletes the last character.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	@Nullable
	private Consumer<String> responder;
	@Nullable
	private Component hint;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public void setMaxLength(int length) {
		this.maxLength = length;
		if (this.value.length() > length)
			change(this.value.substring(0, length));
	}

	public void setResponder(Consumer<String> responder) {
		this.responder = responder;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public void setValue(String text) {
		change(text.length() > this.maxLength ? text.substring(0, this.maxLength) : text);
	}

	public String getValue() {
		return this.value;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (!this.isFocused())
			return false;
		// 259 is GLFW backspace.
		if (keyCode == 259 && !this.value.isEmpty())
			change(this.value.substring(0, this.value.length() - 1));
		// Any key counts as handled while focused; Minecraft's box returns false for keys it does
		// not use.
		return true;
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		// Minecraft also refuses the section sign here; this stub accepts it.
		if (!this.isFocused() || codePoint < ' ' || codePoint == 127)
			return false;
		if (this.value.length() < this.maxLength)
			change(this.value + codePoint);
		return true;
	}

	private void change(String newValue) {
		if (newValue.equals(this.value))
			return;
		this.value = newValue;
		if (this.responder != null)
			this.responder.accept(newValue);
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.record("editbox \"" + this.value + "\"", getX(), getY(), "");
		if (this.value.isEmpty() && this.hint != null)
			guiGraphics.drawString(this.font, this.hint, getX() + 4, getY() + (this.height - 8) / 2, 0x808080, true);
	}
}
