// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The vanilla particles the mod uses, registered under their ids.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	/**
	 * Only the ids below are registered here, so looking up any other vanilla particle type by id
	 * in this PARTICLE_TYPE registry gives null.
	 */
	public static final SimpleParticleType PORTAL = register("portal");
	public static final SimpleParticleType ITEM_COBWEB = register("item_cobweb");
	public static final SimpleParticleType NAUTILUS = register("nautilus");
	public static final SimpleParticleType RAID_OMEN = register("raid_omen");
	public static final SimpleParticleType CRIT = register("crit");
	public static final SimpleParticleType SMOKE = register("smoke");
	public static final SimpleParticleType LARGE_SMOKE = register("large_smoke");
	public static final SimpleParticleType FLAME = register("flame");
	public static final SimpleParticleType LAVA = register("lava");
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = register("campfire_cosy_smoke");
	public static final ParticleType<DustParticleOptions> DUST = Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace("dust"), DustParticleOptions.DUST);

	private static SimpleParticleType register(String name) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(false));
	}
}
