// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Records what would be drawn, one line per call, instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.ModResources;

public class GuiGraphics {
	private final int guiWidth;
	private final int guiHeight;
	private final PoseStack pose = new PoseStack();
	private final List<String> drawing = new ArrayList<>();

	/** Stand-in constructor: a GUI of the given scaled size. */
	public GuiGraphics(int guiWidth, int guiHeight) {
		this.guiWidth = guiWidth;
		this.guiHeight = guiHeight;
	}

	public int guiWidth() {
		return guiWidth;
	}

	public int guiHeight() {
		return guiHeight;
	}

	public PoseStack pose() {
		return pose;
	}

	public int drawString(Font font, @Nullable String text, int x, int y, int color, boolean dropShadow) {
		if (text == null)
			return 0;
		record("text \"" + text + "\"", x, y, " color " + String.format("#%06X", color & 0xFFFFFF) + (dropShadow ? " shadow" : ""));
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int width, int height, int textureWidth, int textureHeight) {
		blit(atlasLocation, x, y, (float) uOffset, (float) vOffset, width, height, textureWidth, textureHeight);
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		boolean found = ModResources.exists("assets/" + atlasLocation.getNamespace() + "/" + atlasLocation.getPath());
		record("blit " + atlasLocation, x, y, " size " + width + "x" + height + (found ? "" : " (missing)"));
	}

	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
		record("tooltip \"" + text.getString() + "\"", mouseX, mouseY, "");
	}

	/** Stand-in only: records "<what> at x,y<rest>", the position moved by the current pose. */
	public void record(String what, float x, float y, String rest) {
		Vector3f at = pose.last().pose().transformPosition(x, y, 0, new Vector3f());
		drawing.add(what + " at " + number(at.x) + "," + number(at.y) + rest);
	}

	/** Stand-in only: what was drawn so far, one line per call. */
	public List<String> drawing() {
		return List.copyOf(drawing);
	}

	/** Stand-in only: a whole number without decimals, any other with them. */
	public static String number(float value) {
		return value == Math.round(value) ? Integer.toString(Math.round(value)) : Float.toString(value);
	}
}
