/*
 * Sends a server player from arcana_plains to arcana_aether on reaching y 160 or higher while not
 * moving downward, using the per-player ArcanaAetherTravelTriggered flag as a latch. On the
 * trigger tick the flag is set and synced and resistance is granted. A landing spot is then found
 * and the player is teleported with a sound. On the first tick the handler sees the player in the
 * Aether with the flag set, it clears the flag. The instance registers its own handler when
 * constructed.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ArcanaAetherTravelPProcedure {

	private static final ResourceKey<Level> PLAINS_DIM = ResourceKey.create(
			Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "arcana_plains")
	);
	private static final ResourceKey<Level> AETHER_DIM = ResourceKey.create(
			Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "arcana_aether")
	);

	/**
	 * Registers this instance, so each construction adds a separate listener.
	 */
	public ArcanaAetherTravelPProcedure() {
		NeoForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;

		Level currentLevel = serverPlayer.level();
		double y = serverPlayer.getY();
		// Level, flag and velocity are read once here, so the Aether check below still sees the
		// Plains level and the old flag on the tick of the teleport and cannot clear the flag in
		// that same tick.
		boolean triggered = (serverPlayer.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).ArcanaAetherTravelTriggered;
		double deltaY = serverPlayer.getDeltaMovement().y;

		// Teleport player to Aether if in Plains and at or above y=160 and not moving downward
		if (currentLevel.dimension().location().equals(PLAINS_DIM.location()) && y >= 160 && !triggered && deltaY >= 0) {
			// Mark as triggered
			var vars = serverPlayer.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			// The flag is set before the teleport, so later ticks are not retriggered even when no
			// Aether level exists and the player stays in the Plains.
			vars.ArcanaAetherTravelTriggered = true;
			vars.syncPlayerVariables(serverPlayer);

			// Give immediate Damage Resistance (3s)
			serverPlayer.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 10, false, false));

			// Teleport to Aether safely
			ServerLevel aetherLevel = serverPlayer.server.getLevel(AETHER_DIM);
			if (aetherLevel != null) {
				// The player's Plains x and z become the search centre in the Aether; e.g. leaving
				// from (40, 162, -8) scans x 35 to 45 and z -13 to -3.
				BlockPos safePos = findSafeGround(aetherLevel, serverPlayer.blockPosition());
				teleportToDimension(serverPlayer, aetherLevel, safePos.getX() + 0.5, safePos.getY(), safePos.getZ() + 0.5);
			}
		}

		// Reset the trigger once the player is in the Aether
		if (currentLevel.dimension().location().equals(AETHER_DIM.location()) && triggered) {
			// This also clears a flag set by ArcanaAetherDimensionalTravelProcedure, which is what
			// lets that command be used again.
			var vars = serverPlayer.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			vars.ArcanaAetherTravelTriggered = false;
			vars.syncPlayerVariables(serverPlayer);
		}
	}

	/**
	 * Finds ground by searching downward first. If nothing is found,
	 * forcibly places an End Stone block at y=99 in that column.
	 */
	private BlockPos findSafeGround(ServerLevel level, BlockPos near) {
		int searchRadius = 5;
		int maxHeight = 150;
		int minHeight = 30;

		// The first column in dx-then-dz order that has any occluding block between y 150 and 30
		// wins, and the highest such block there sets the landing spot one above it.
		for (int dx = -searchRadius; dx <= searchRadius; dx++) {
			for (int dz = -searchRadius; dz <= searchRadius; dz++) {
				for (int y = maxHeight; y >= minHeight; y--) {
					BlockPos checkPos = new BlockPos(near.getX() + dx, y, near.getZ() + dz);
					BlockState state = level.getBlockState(checkPos);

					// Ground found
					if (state.canOcclude()) {
						return checkPos.above(); // player stands above the block
					}
				}
			}
		}

		// Nothing found — force a block at y=99
		BlockPos fallback = new BlockPos(near.getX(), 99, near.getZ());
		// Flag 3 notifies neighbours and sends the block to clients; the player then lands on it
		// at y 100.
		level.setBlock(fallback, Blocks.END_STONE.defaultBlockState(), 3);
		return fallback.above();
	}

	private void teleportToDimension(ServerPlayer player, ServerLevel destination, double x, double y, double z) {
		player.teleportTo(destination, x, y, z, player.getYRot(), player.getXRot());
		// A null player argument leaves no listener out, so the arriving player hears the sound
		// too.
		destination.playSound(
				null,
				BlockPos.containing(x, y, z),
				destination.registryAccess().registryOrThrow(Registries.SOUND_EVENT)
						.get(ResourceLocation.fromNamespaceAndPath("minecraft", "block.portal.trigger")),
				SoundSource.AMBIENT,
				0.5f,
				1.0f
		);
	}
}
