/*
 * Sends a player from arcana_plains down into arcana_nether once they are at Y 20 or lower. Each
 * instance registers on the NeoForge event bus and checks every server player after each tick. The
 * first qualifying tick adds the UUID to queued and schedules the trip through
 * ArcanumOfWisdomMod.queueServerWork. When the portal delay game rule runs out the player gets
 * resistance and the portal sound, 5 ticks later moves to Y 20 in the nether with a particle
 * burst, and 10 ticks after that any blocks they are stuck in are cleared.
 */
package net.norlebex.arcanumofwisdom.procedures;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ArcanaNetherTravelPProcedure {

	private static final ResourceKey<Level> NETHER_DIM =
		ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath(
				"arcanum_of_wisdom",
				"arcana_nether"
			)
		);

	private static final ResourceKey<Level> PLAINS_DIM =
		ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath(
				"arcanum_of_wisdom",
				"arcana_plains"
			)
		);

	// Players with a trip already queued; one trip is queued per stay at Y 20 or below.
	private final Set<UUID> queued = new HashSet<>();

	public ArcanaNetherTravelPProcedure() {
		NeoForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onPlayerTick(PlayerTickEvent.Post event) {
		Entity entity = event.getEntity();

		if (entity instanceof ServerPlayer serverPlayer) {
			// Only act if they are in the Arcana Plains dimension
			ResourceKey<Level> current =
				serverPlayer.level().dimension();
			Level level = serverPlayer.level();
			double y = serverPlayer.getY();

			// Check that we are in the plains dimension and at or below Y=20
			if (!current.location().equals(PLAINS_DIM.location()))
				return;

			// Y 20.0 goes on; Y 20.1 returns.
			if (y > 20)
				return;

			boolean isCreative =
				getEntityGameType(serverPlayer) ==
				GameType.CREATIVE;

			// Get the gamerules (to check for portal length)
			int delay = level.getLevelData().getGameRules().getInt(
				isCreative ?
				GameRules.RULE_PLAYERS_NETHER_PORTAL_CREATIVE_DELAY :
				GameRules.RULE_PLAYERS_NETHER_PORTAL_DEFAULT_DELAY
			);

			// Delay before teleporting based on gamerule length
			if (!queued.add(serverPlayer.getUUID()))
				return;
			ArcanumOfWisdomMod.queueServerWork(delay, () -> {
				// Unlike the upward trip, resistance and the sound are applied once, when the
				// delay ends, at the player's position and level at that moment; the sound is
				// looked up in the registry of the level captured at queue time.
				serverPlayer.addEffect(
					new MobEffectInstance(
						MobEffects.DAMAGE_RESISTANCE,
						80, 10, false,
						false
					)
				);
				serverPlayer.level().playSound(
					null,
					BlockPos.containing(
						serverPlayer.getX(),
						serverPlayer.getY(),
						serverPlayer.getZ()
					),
					level
						.registryAccess()
						.registryOrThrow(Registries.SOUND_EVENT)
						.get(ResourceLocation.parse("block.portal.trigger")),
					SoundSource.AMBIENT,
					0.5f,
					1f
				);

				// 5-tick delay before teleport
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					// Removed before the null check, so a missing nether level still lets the
					// player queue again.
					queued.remove(serverPlayer.getUUID());
					ServerLevel netherLevel =
						serverPlayer.server.getLevel(NETHER_DIM);

					if (netherLevel != null) {
						// X, Z and facing are kept and Y is set to 20, so 10, 5, -4 in the plains
						// becomes 10, 20, -4.
						serverPlayer.teleportTo(
							netherLevel,
							serverPlayer.getX(),
							20.0,
							serverPlayer.getZ(),
							serverPlayer.getYRot(),
							serverPlayer.getXRot()
						);

						// Runs after the move, so the 40 particles appear in the nether, centred
						// half a block above the landing Y.
						netherLevel.sendParticles(
							ArcanumOfWisdomModParticleTypes.DIMENSIONAL_TRAVEL_PARTICLE.get(),
							serverPlayer.getX(),
							20.5,
							serverPlayer.getZ(),
							40, 0.5, 1.0, 0.5, 0.01
						);

						// Fix player collision
						ArcanumOfWisdomMod.queueServerWork(10, () -> {
							// Scheduled only when the teleport ran; clears the block at the
							// player's position and the one above in netherLevel, whichever level
							// the player is in by then.
							if (serverPlayer.isInWall()) {
								BlockPos pos =
									serverPlayer.blockPosition();
								netherLevel.setBlock(
									pos,
									Blocks.AIR.defaultBlockState(), 3
								);
								netherLevel.setBlock(
									pos.above(),
									Blocks.AIR.defaultBlockState(), 3
								);
							}
						});
					}
				});
			});
		}
	}

	// Gets the player's game mode
	private static GameType getEntityGameType(ServerPlayer sp) {
		return sp.gameMode.getGameModeForPlayer();
	}
}
