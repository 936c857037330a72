// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The registries of a world: built-in ones plus those read from data packs.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
	private final Map<ResourceKey<?>, Registry<?>> dataRegistries = new HashMap<>();

	/**
	 * Unlike the game's RegistryAccess, an interface with no add, this stub is filled here; an
	 * added registry shadows a built-in one with the same key.
	 */
	public <T> void add(Registry<T> registry) {
		dataRegistries.put(registry.key(), registry);
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		Registry<?> registry = dataRegistries.containsKey(key) ? dataRegistries.get(key) : BuiltInRegistries.byKey(key);
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + key);
		return (Registry<E>) registry;
	}

	@Override
	public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
		Registry<T> registry = registryOrThrow(key);
		return valueKey -> registry.getHolder(valueKey).orElseThrow(() -> new IllegalStateException("Missing element " + valueKey));
	}
}
