// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Keys of the vanilla damage types the game uses here.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	public static final ResourceKey<DamageType> GENERIC = key("generic");
	public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	public static final ResourceKey<DamageType> THORNS = key("thorns");
	public static final ResourceKey<DamageType> FALL = key("fall");
	public static final List<ResourceKey<DamageType>> ALL = List.of(GENERIC, PLAYER_ATTACK, THORNS, FALL);

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
