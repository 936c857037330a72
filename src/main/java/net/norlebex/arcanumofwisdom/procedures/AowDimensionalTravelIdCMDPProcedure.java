/*
 * Handles a command that moves a server player to a dimension named by a string id, optionally at
 * given X, Y and Z. execute parses the id and rejects ids in BLOCKED, unknown dimensions and the
 * player's current dimension, replying in chat through sendCommandFeedback each time. Otherwise it
 * plays portal particles and sound on both sides of the teleport. Missing coordinates fall back to
 * the player's current position, so a bare id keeps x, y and z unchanged across dimensions.
 */
package net.norlebex.arcanumofwisdom.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AowDimensionalTravelIdCMDPProcedure {
	/**
	 * The parsed argument is matched against these ids, so "the_nether" is blocked as well.
	 */
	private static final List<String> BLOCKED = List.of(
			"minecraft:the_nether",
			"minecraft:the_end"
	);

	/**
	 * Sends the message only to a player, only on the server side, and only while the
	 * sendCommandFeedback game rule of the given level is on; other entities get nothing.
	 */
	public static void sendCommandFeedback(LevelAccessor world, Entity entity, String message) {
		if (world.getLevelData().getGameRules().getBoolean(GameRules.RULE_SENDCOMMANDFEEDBACK) && entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(message), false);
	}

	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<?> arguments, Entity entity) {
		if (entity instanceof ServerPlayer player) {
			String dimId = StringArgumentType.getString(arguments, "dimension_id");
			Double tx = null, ty = null, tz = null;
			// Brigadier throws when an argument was not supplied, so that axis stays null and
			// later falls back to the player's own coordinate; e.g. with only dimension_id given
			// from (12, 70, -5), the player lands at (12, 70, -5) in the target.
			try { tx = DoubleArgumentType.getDouble(arguments, "X"); } catch (Exception ignored) {}
			try { ty = DoubleArgumentType.getDouble(arguments, "Y"); } catch (Exception ignored) {}
			try { tz = DoubleArgumentType.getDouble(arguments, "Z"); } catch (Exception ignored) {}

			// The parsed id is turned back into text so it can be compared with the namespaced
			// strings in the list.
			if (BLOCKED.contains(String.valueOf(ResourceLocation.tryParse(dimId)))) {
				sendCommandFeedback(world, player, "✖ Teleport to " + dimId + " is blocked. Use presets instead (/aow dimensionalTravel preset [...])!");
				return;
			}

			ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, ResourceLocation.tryParse(dimId));
			ServerLevel dest = player.server.getLevel(key);
			if (dest == null) {
				sendCommandFeedback(world, player, "✖ Dimension not found: " + dimId);
				return;
			}

			// Refuses a trip into the dimension the player already occupies, before any effects
			// play.
			if (player.level().dimension() == key) {
				sendCommandFeedback(world, player, "⚠ You are already in " + dimId);
				return;
			}

			final double finalX = (tx != null) ? tx : player.getX();
			final double finalY = (ty != null) ? ty : player.getY();
			final double finalZ = (tz != null) ? tz : player.getZ();

			// Departure effects play in the command's own level at the player's position before it
			// changes; this step is skipped when that level is not a ServerLevel.
			if (world instanceof ServerLevel serverWorld) {
				// Departure FX
				serverWorld.sendParticles(ParticleTypes.PORTAL, player.getX(), player.getY() + 1, player.getZ(), 100, 0.5, 1, 0.5, 0.1);
				serverWorld.playSound(null, player.blockPosition(), SoundEvents.PORTAL_TRIGGER, SoundSource.PLAYERS, 1, 1);
			}

			// Teleport
			player.teleportTo(dest, finalX, finalY, finalZ, player.getYRot(), player.getXRot());

			// Arrival FX
			dest.sendParticles(ParticleTypes.PORTAL, finalX, finalY + 1, finalZ, 100, 0.5, 1, 0.5, 0.1);
			dest.playSound(null, finalX, finalY, finalZ, SoundEvents.PORTAL_TRAVEL, SoundSource.PLAYERS, 1, 1);

			// Success message in dest
			sendCommandFeedback(dest, player, "✔ Teleported to " + dimId);
		}
	}
}
