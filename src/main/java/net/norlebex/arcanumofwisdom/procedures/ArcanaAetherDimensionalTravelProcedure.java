/*
 * Sends a server player to arcana_aether, either from arcana_plains or from anywhere while in
 * Creative, as long as the AOWARCANADIMENSION game rule is on. execute sets the per-player
 * ArcanaAetherTravelTriggered flag, grants short damage resistance, picks a landing spot with
 * findSafeGround and hands off to teleportToDimension. The flag blocks repeat trips until it is
 * cleared. The tick handler in ArcanaAetherTravelPProcedure clears it once it sees the player in
 * the Aether with the flag set.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ArcanaAetherDimensionalTravelProcedure {

	private static final ResourceKey<Level> PLAINS_DIM = ResourceKey.create(
			net.minecraft.core.registries.Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "arcana_plains")
	);
	private static final ResourceKey<Level> AETHER_DIM = ResourceKey.create(
			net.minecraft.core.registries.Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "arcana_aether")
	);

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) return;

		// Game rule check
		if (!world.getLevelData().getGameRules().getBoolean(ArcanumOfWisdomModGameRules.AOWARCANADIMENSION)) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("The Arcana dimension is not enabled in this world! Ask your admin for help or change the \"arcanaDimension\" game rule to enter this dimension."), false);
			return;
		}

		// Only server players go further; other entities and client-side players pass silently
		// once the rule is on.
		if (entity instanceof ServerPlayer serverPlayer) {
			// Allow trigger if player is in Plains OR creative
			boolean inArcana = serverPlayer.level().dimension().equals(PLAINS_DIM);
			boolean isCreative = serverPlayer.gameMode.getGameModeForPlayer() == GameType.CREATIVE;

			if (!inArcana && !isCreative) {
				serverPlayer.displayClientMessage(Component.literal("You must be in the Arcana dimension or in Creative Mode to travel to the Aether."), false);
				return;
			}

			// Check per-player trigger
			ArcanumOfWisdomModVariables.PlayerVariables vars = serverPlayer.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);

			// While the flag is still set from an earlier trip, the call does nothing and sends no
			// message.
			if (!vars.ArcanaAetherTravelTriggered) {
				vars.ArcanaAetherTravelTriggered = true;
				vars.syncPlayerVariables(serverPlayer);

				// Give 3 seconds Damage Resistance
				serverPlayer.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 10, false, false));

				// Teleport safely to Aether to prevent suffocation
				ServerLevel aetherLevel = serverPlayer.server.getLevel(AETHER_DIM);
				// When the server has no arcana_aether level, the flag and the effect are still
				// applied and the player stays where they are.
				if (aetherLevel != null) {
					// The player's current x and z are reused as the search centre in the Aether.
					BlockPos safePos = findSafeGround(aetherLevel, serverPlayer.blockPosition());
					teleportToDimension(serverPlayer, aetherLevel, safePos.getX() + 0.5, safePos.getY(), safePos.getZ() + 0.5);
				}
			}
		}
	}

	/**
	 * Finds ground by searching downward first. If nothing is found,
	 * forcibly places an End Stone block at y=99 in that column.
	 */
	private static BlockPos findSafeGround(ServerLevel level, BlockPos near) {
		// Columns within 5 blocks on x and z form an 11 by 11 square, each scanned from y 150 down
		// to 30, so a fully empty area costs 121 × 121 = 14641 block reads before the fallback.
		int searchRadius = 5;
		int maxHeight = 150;
		int minHeight = 30;

		// Columns are visited with dx outermost from the (-5, -5) corner, and the first column
		// holding any occluding block wins even if a nearer column also has ground; e.g. near (10,
		// 64, 10), a block at (5, 120, 5) gives (5, 121, 5).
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
		// Flag 3 notifies neighbours and sends the change to clients; the fallback is always the
		// player's own column, so the result is at y 100.
		level.setBlock(fallback, Blocks.END_STONE.defaultBlockState(), 3);
		return fallback.above();
	}

	private static void teleportToDimension(ServerPlayer player, ServerLevel destination, double x, double y, double z) {
		player.teleportTo(destination, x, y, z, player.getYRot(), player.getXRot());
		// A null player argument leaves no listener out, so the arriving player hears the sound
		// too; the sound event is looked up by id in the level's registry.
		destination.playSound(
				null,
				BlockPos.containing(x, y, z),
				destination.registryAccess().registryOrThrow(Registries.SOUND_EVENT)
						.get(ResourceLocation.fromNamespaceAndPath("minecraft", "block.portal.trigger")),
				SoundSource.AMBIENT, 0.5f, 1.0f
		);
	}
}
