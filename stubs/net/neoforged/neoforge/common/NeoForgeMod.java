// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. NeoForge's extra attributes.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NeoForgeMod {
	public static final Holder<Attribute> SWIM_SPEED = Attributes.register("neoforge:swim_speed", 1.0);
}
