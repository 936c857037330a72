// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The attributes an entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	/**
	 * Only the attributes passed in get instances; the game builds the map from an
	 * AttributeSupplier.
	 */
	public AttributeMap(Collection<Holder<Attribute>> attributes) {
		for (Holder<Attribute> attribute : attributes)
			instances.put(attribute.value(), new AttributeInstance(attribute));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute.value());
	}

	@Nullable
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.get(attribute.value());
	}

	public Collection<AttributeInstance> getInstances() {
		return instances.values();
	}
}
