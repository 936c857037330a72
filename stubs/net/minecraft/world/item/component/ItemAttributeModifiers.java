// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The attribute modifiers an item gives while held in the main hand.
package net.minecraft.world.item.component;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record ItemAttributeModifiers(Map<Holder<Attribute>, AttributeModifier> modifiers) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(Map.of());
}
