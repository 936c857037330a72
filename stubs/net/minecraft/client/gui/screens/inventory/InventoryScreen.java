// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Only the entity preview: it records which entity would be drawn where.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	private InventoryScreen() {
	}

	public static void renderEntityInInventory(GuiGraphics guiGraphics, float x, float y, float scale, Vector3f translate, Quaternionf pose, @Nullable Quaternionf cameraOrientation, LivingEntity entity) {
		guiGraphics.record("entity " + entity.getDisplayName().getString(), x, y, " scale " + GuiGraphics.number(scale));
	}
}
