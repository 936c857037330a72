// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A dimension's sky and fog settings (nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
	/** Nothing is drawn, so the sky settings are not kept. */
	public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
	}

	public abstract Vec3 getBrightnessDependentFogColor(Vec3 color, float sunHeight);

	public abstract boolean isFoggyAt(int x, int y);

	public enum SkyType {
		NONE, NORMAL, END
	}
}
