// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The registries filled in code: vanilla entries and the mod's DeferredRegisters.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
	public static final Registry<SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = add(Registries.PARTICLE_TYPE);
	public static final Registry<Potion> POTION = add(Registries.POTION);
	public static final Registry<MobEffect> MOB_EFFECT = add(Registries.MOB_EFFECT);
	public static final Registry<Item> ITEM = add(Registries.ITEM);
	public static final Registry<Block> BLOCK = add(Registries.BLOCK);
	public static final Registry<MenuType<?>> MENU = add(Registries.MENU);
	public static final Registry<Attribute> ATTRIBUTE = add(Registries.ATTRIBUTE);
	/**
	 * The game keeps the attachment-type registry in NeoForgeRegistries; this stub places it
	 * beside the vanilla registries so byKey can find it.
	 */
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = add(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);

	private static <T> Registry<T> add(ResourceKey<? extends Registry<T>> key) {
		Registry<T> registry = new Registry<>(key);
		ALL.put(key, registry);
		return registry;
	}

	/** Stand-in helper: the built-in registry under a key, or null. */
	public static Registry<?> byKey(ResourceKey<?> key) {
		return ALL.get(key);
	}
}
