/*
 * Returns players who drop to y -30 or lower in arcana_aether to arcana_plains, at y 360 in the
 * same x and z. The instance registers its own tick handler when constructed. Each qualifying tick
 * grants resistance and plays a sound, while the queued set lets only one delayed trip per player
 * run at a time in that instance. The trip waits for the nether-portal delay game rule matching
 * the player's mode, plus five ticks, then teleports. Ten ticks later it clears two blocks if the
 * player is stuck in a wall.
 */
package net.norlebex.arcanumofwisdom.procedures;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ArcanaAetherTravelBackPProcedure {

	private static final ResourceKey<Level> AETHER_DIM = ResourceKey.create(
			net.minecraft.core.registries.Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "arcana_aether")
	);
	private static final ResourceKey<Level> PLAINS_DIM = ResourceKey.create(
			net.minecraft.core.registries.Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "arcana_plains")
	);

	// Players with a trip already queued; one trip is queued per stay below y = -30.
	private final Set<UUID> queued = new HashSet<>();

	/**
	 * Registers this instance, so each construction adds one more listener with its own queued
	 * set.
	 */
	public ArcanaAetherTravelBackPProcedure() {
		NeoForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onPlayerTick(PlayerTickEvent.Post event) {
		if (event.getEntity() instanceof ServerPlayer serverPlayer) {
			Level currentLevel = serverPlayer.level();
			double y = serverPlayer.getY();

			// Only trigger if in Aether and at or below y = -30
			if (currentLevel.dimension().location().equals(AETHER_DIM.location()) && y <= -30) {
				// Apply 4 seconds of Damage Resistance
				serverPlayer.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 80, 10, false, false));

				// Portal trigger sound
				currentLevel.playSound(null, BlockPos.containing(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ()),
						currentLevel.registryAccess().registryOrThrow(Registries.SOUND_EVENT)
								.get(ResourceLocation.fromNamespaceAndPath("minecraft", "block.portal.trigger")),
						SoundSource.AMBIENT, 0.5f, 1.0f);

				// add returns false when the UUID is already present, so the resistance and sound
				// above still repeat on every tick below -30 while only the trip is deduplicated.
				if (!queued.add(serverPlayer.getUUID()))
					return;
				// The creative and default branches differ only in which game rule sets the first
				// delay; e.g. a rule value of 80 puts the teleport 85 ticks after the first
				// qualifying tick.
				if (getEntityGameType(serverPlayer) == GameType.CREATIVE) {
					// Use nether portal creative delay
					ArcanumOfWisdomMod.queueServerWork(currentLevel.getLevelData().getGameRules().getInt(GameRules.RULE_PLAYERS_NETHER_PORTAL_CREATIVE_DELAY),
							() -> ArcanumOfWisdomMod.queueServerWork(5, () -> {
								// Teleport to Plains dimension
								queued.remove(serverPlayer.getUUID());
								// Removing the UUID before teleporting lets a later fall queue a
								// fresh trip; the player keeps x, z, yaw and pitch and arrives at
								// y 360.
								serverPlayer.teleportTo(serverPlayer.server.getLevel(PLAINS_DIM), serverPlayer.getX(), 360, serverPlayer.getZ(), serverPlayer.getYRot(), serverPlayer.getXRot());

								// Check for suffocation near the y=360 column
								// Delay 10 ticks, check if player is in wall, clear blocks
								ArcanumOfWisdomMod.queueServerWork(10, () -> {
									// Ten ticks after arrival, if the player is inside a block,
									// the feet and head blocks at the player's position at that
									// moment are set to air with flag 3.
									if (serverPlayer.isInWall()) {
										Level plainsLevel = serverPlayer.level();
										BlockPos pos = serverPlayer.blockPosition();
										plainsLevel.setBlock(BlockPos.containing(pos.getX(), pos.getY() + 1, pos.getZ()), Blocks.AIR.defaultBlockState(), 3);
										plainsLevel.setBlock(BlockPos.containing(pos.getX(), pos.getY(), pos.getZ()), Blocks.AIR.defaultBlockState(), 3);
									}
								});
							}));
				} else {
					// Use nether portal default delay
					ArcanumOfWisdomMod.queueServerWork(currentLevel.getLevelData().getGameRules().getInt(GameRules.RULE_PLAYERS_NETHER_PORTAL_DEFAULT_DELAY),
							() -> ArcanumOfWisdomMod.queueServerWork(5, () -> {
								// Teleport to Plains dimension
								queued.remove(serverPlayer.getUUID());
								serverPlayer.teleportTo(serverPlayer.server.getLevel(PLAINS_DIM), serverPlayer.getX(), 360, serverPlayer.getZ(), serverPlayer.getYRot(), serverPlayer.getXRot());

								ArcanumOfWisdomMod.queueServerWork(10, () -> {
									if (serverPlayer.isInWall()) {
										Level plainsLevel = serverPlayer.level();
										BlockPos pos = serverPlayer.blockPosition();
										plainsLevel.setBlock(BlockPos.containing(pos.getX(), pos.getY() + 1, pos.getZ()), Blocks.AIR.defaultBlockState(), 3);
										plainsLevel.setBlock(BlockPos.containing(pos.getX(), pos.getY(), pos.getZ()), Blocks.AIR.defaultBlockState(), 3);
									}
								});
							}));
				}
			}
		}
	}

	/**
	 * Reads the player's game mode from the server-side game mode manager.
	 */
	private static GameType getEntityGameType(ServerPlayer player) {
		return player.gameMode.getGameModeForPlayer();
	}
}
