/*
 * Handles a request to move an entity into the arcana_nether dimension. execute first checks the
 * arcanaDimension game rule, then requires the entity to be in arcana_plains or in Creative mode,
 * and sends a chat message to a server-side player when either check fails. Only a ServerPlayer
 * not already in arcana_nether is moved, keeping its X, Y, Z, yaw and pitch, after which the
 * client is sent its abilities, its active effects and a level event. getEntityGameType reads the
 * game mode on either side, so the Creative check can also run on the client.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ArcanaNetherDimensionalTravelProcedure {
	private static final ResourceKey<Level> PLAINS_DIM =
		ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath(
				"arcanum_of_wisdom",
				"arcana_plains"
			)
		);

	private static final ResourceKey<Level> NETHER_DIM =
		ResourceKey.create(Registries.DIMENSION,
			ResourceLocation.fromNamespaceAndPath(
				"arcanum_of_wisdom",
				"arcana_nether"
			)
		);

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		// Check if Arcana dimension is enabled
		if (!world.getLevelData().getGameRules().getBoolean(
				ArcanumOfWisdomModGameRules.AOWARCANADIMENSION
			)) {
			// Only server-side players get the message; client-side calls exit silently.
			if (entity instanceof Player player &&
					!player.level().isClientSide()) {
				player.displayClientMessage(
					Component.literal(
						"The Arcana dimension is not enabled in this world! " +
						"Ask your admin or enable the \"arcanaDimension\" game rule."
					),
					false
				);
			}
			return; // Exit before any teleport work
		}

		boolean isInPlainsDim = entity.level().dimension().equals(PLAINS_DIM);
		// getEntityGameType can return null, and null never equals CREATIVE, so an unknown mode
		// counts as not Creative.
		boolean isCreative = getEntityGameType(entity) ==
			GameType.CREATIVE;

		// Check that we are in plains or have a gamemode of creative
		if (!isInPlainsDim && !isCreative) {
			if (entity instanceof Player player &&
					!player.level().isClientSide()) {
				player.displayClientMessage(
					Component.literal(
						"You must be in the Arcana dimension or in Creative Mode to travel to the Arcana Nether."
					),
					false
				);
			}
			return;
		}

		// Logic for servers
		if (entity instanceof ServerPlayer serverPlayer) {
			if (!serverPlayer.level().isClientSide()) {
				// Because of the Creative exception, this can be reached from arcana_nether
				// itself, which simply returns.
				if (serverPlayer.level().dimension().equals(NETHER_DIM)) {
					return;
				}

				// getLevel gives null when the server has no level for this key; then no packets
				// are sent and no teleport happens.
				ServerLevel targetLevel =
					serverPlayer.server.getLevel(NETHER_DIM);

				if (targetLevel != null) {
					// The WIN_GAME game event with value 0 is sent before the teleport.
					serverPlayer.connection.send(
						new ClientboundGameEventPacket(
							ClientboundGameEventPacket.WIN_GAME, 0.0F
						)
					);

					serverPlayer.teleportTo(
						targetLevel,
						serverPlayer.getX(),
						serverPlayer.getY(),
						serverPlayer.getZ(),
						serverPlayer.getYRot(),
						serverPlayer.getXRot()
					);

					// Abilities and each active effect are resent after the move, so the client
					// gets them for the new level.
					serverPlayer.connection.send(
						new ClientboundPlayerAbilitiesPacket(
							serverPlayer.getAbilities()
						)
					);

					for (MobEffectInstance mobeffectinstance :
							serverPlayer.getActiveEffects()) {
						serverPlayer.connection.send(
							new ClientboundUpdateMobEffectPacket(
								serverPlayer.getId(), mobeffectinstance, false
							)
						);
					}

					// Level event 1032 is sent at BlockPos.ZERO with data 0 and the global flag
					// false, as the last step.
					serverPlayer.connection.send(
						new ClientboundLevelEventPacket(
							1032, BlockPos.ZERO, 0, false
						)
					);
				}
			}
		}
	}

	// Gets a player's game mode (server + client)
	private static GameType getEntityGameType(Entity entity) {
		// On the server the mode comes straight from the player's game mode manager.
		if (entity instanceof ServerPlayer sp) {
			return sp.gameMode.getGameModeForPlayer();
		}

		try {
			// On the client the mode is looked up in the connection's player list by profile ID; a
			// missing entry gives null.
			if (entity instanceof Player p && p.level().isClientSide()) {
				PlayerInfo playerInfo = Minecraft
					.getInstance()
					.getConnection()
					.getPlayerInfo(p.getGameProfile().getId());
				if (playerInfo == null) return null;
				return playerInfo.getGameMode();
			}
		} catch (Exception e) {
			return null;
		}
		// Non-player entities on either side get null, which execute treats as not Creative.
		return null;
	}
}
