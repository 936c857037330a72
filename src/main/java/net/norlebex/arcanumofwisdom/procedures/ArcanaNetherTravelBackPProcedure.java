/*
 * Sends a player from arcana_nether back to arcana_plains once they reach Y 120 or higher. An
 * instance registers itself on the NeoForge event bus and checks each server player after every
 * tick. While the player stays high enough it applies resistance and plays the portal sound on
 * every tick. The first such tick queues one trip through ArcanumOfWisdomMod.queueServerWork: wait
 * the Nether portal delay game rule, wait 5 more ticks, teleport to Y 120 in the plains, then 10
 * ticks later clear blocks if the player is stuck. The queued set links the tick handler to the
 * scheduled jobs.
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

public class ArcanaNetherTravelBackPProcedure {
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

	// Players with a trip already queued; one trip is queued per stay at Y 120 or above.
	private final Set<UUID> queued = new HashSet<>();

	/**
	 * Registration happens in the constructor, so the handler is live as soon as an instance
	 * exists; each instance keeps its own queued set.
	 */
	public ArcanaNetherTravelBackPProcedure() {
		NeoForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onPlayerTick(PlayerTickEvent.Post event) {
		Entity entity = event.getEntity();
		if (entity instanceof ServerPlayer serverPlayer) {
			// Only act if they are in the Nether dimension
			ResourceKey<Level> current =
				serverPlayer.level().dimension();
			Level level = serverPlayer.level();
			double y = serverPlayer.getY();

			// Check that we are in arcana_nether
			if (!current.location().equals(NETHER_DIM.location()))
				return;

			// Check that we are just above the y value
			if (y < 120) {
				return;
			}

			// Resistance at amplifier 10 for 80 ticks is renewed on each tick spent at Y 120 or
			// above, through the whole wait, not just once.
			serverPlayer.addEffect(
				new MobEffectInstance(
					MobEffects.DAMAGE_RESISTANCE, 80,
					10, false,
					false
				)
			);
			// Check if player is in a wall (do not play portal sound if so)
			if (!serverPlayer.isInWall()) {
				level.playSound(
					null,
					BlockPos.containing(
						serverPlayer.getX(),
						serverPlayer.getY(),
						serverPlayer.getZ()
					),
					level.registryAccess()
						.registryOrThrow(Registries.SOUND_EVENT)
						.get(ResourceLocation.parse("block.portal.trigger")),
					SoundSource.AMBIENT,
					0.5f,
					1f
				);
			}

			// Get the server's gamerules (to check for portal delay)
			boolean isCreative =
				getEntityGameType(serverPlayer) ==
					GameType.CREATIVE;
			// Creative players use the creative delay rule and all others the default rule; the
			// value is a tick count passed to queueServerWork.
			int delay = isCreative ?
				level.getLevelData().getGameRules().getInt(
					GameRules.RULE_PLAYERS_NETHER_PORTAL_CREATIVE_DELAY
				) :
				level.getLevelData().getGameRules().getInt(
					GameRules.RULE_PLAYERS_NETHER_PORTAL_DEFAULT_DELAY
				);

			// Delay before teleporting based on gamerule length
			if (!queued.add(serverPlayer.getUUID()))
				return;
			// Nothing here rechecks the dimension or Y, so a queued trip still runs if the player
			// has moved down or away in the meantime.
			ArcanumOfWisdomMod.queueServerWork(delay, () -> {
				// 5-tick delay before teleport
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					// Cleared when the trip fires, even when the plains level is missing, so a
					// later stay can queue again.
					queued.remove(serverPlayer.getUUID());
					ServerLevel targetLevel =
						serverPlayer.server.getLevel(PLAINS_DIM);

					if (targetLevel != null) {
						// Particles go to the level captured at queue time, at the player's
						// position before the move.
						if (level instanceof ServerLevel s) {
							s.sendParticles(
								ArcanumOfWisdomModParticleTypes.DIMENSIONAL_TRAVEL_PARTICLE.get(),
								serverPlayer.getX(),
								serverPlayer.getY(),
								serverPlayer.getZ(),
								10, 0.5, 0.5, 0.5, 0.02f
							);
						}

						// X, Z and facing are kept and Y is fixed at 120, so a player at 10, 135,
						// -4 lands at 10, 120, -4.
						serverPlayer.teleportTo(
							targetLevel,
							serverPlayer.getX(),
							120.0,
							serverPlayer.getZ(),
							serverPlayer.getYRot(),
							serverPlayer.getXRot()
						);
					}

					// Fix player collision
					ArcanumOfWisdomMod.queueServerWork(10, () -> {
						// This check runs even if the teleport was skipped; when the player is
						// inside a block, the block at their feet and the one above become air
						// with flag 3 (update neighbours and send to clients).
						if (serverPlayer.isInWall()) {
							// level() is read now, after the teleport, so blocks are cleared in
							// the player's current level.
							Level plainsLevel =
									serverPlayer.level();
							BlockPos pos =
									serverPlayer.blockPosition();
							plainsLevel.setBlock(
								BlockPos.containing(pos.getX(),
									pos.getY() + 1,
									pos.getZ()
								),
								Blocks.AIR.defaultBlockState(), 3
							);
							plainsLevel.setBlock(
								BlockPos.containing(pos.getX(),
									pos.getY(),
									pos.getZ()
								),
								Blocks.AIR.defaultBlockState(), 3
							);
						}
					});
				});
			});
		}
	}

	private static GameType getEntityGameType(ServerPlayer sp) {
		return sp.gameMode.getGameModeForPlayer();
	}
}
