// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The vanilla sounds the mod plays, registered under their ids.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only seven of the game's sound events exist here, so any other vanilla sound is missing from
 * this registry.
 */
public class SoundEvents {
	public static final SoundEvent PORTAL_TRIGGER = register("block.portal.trigger");
	public static final SoundEvent PORTAL_TRAVEL = register("block.portal.travel");
	public static final SoundEvent FIRE_AMBIENT = register("block.fire.ambient");
	public static final SoundEvent CAMPFIRE_CRACKLE = register("block.campfire.crackle");
	public static final SoundEvent LAVA_POP = register("block.lava.pop");
	public static final SoundEvent BLASTFURNACE_FIRE_CRACKLE = register("block.blastfurnace.fire_crackle");
	public static final SoundEvent PLAYER_HURT_SWEET_BERRY_BUSH = register("entity.player.hurt_sweet_berry_bush");

	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
