// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. /gamemode <mode> [target].
package net.minecraft.server.commands;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;

public class GameModeCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// The game limits /gamemode to sources of permission level 2, but no permission check is
		// registered here.
		LiteralArgumentBuilder<CommandSourceStack> gamemode = Commands.literal("gamemode");
		for (GameType type : GameType.values()) {
			gamemode.then(Commands.literal(type.getName())
					.executes(ctx -> setMode(ctx.getSource(), List.of(ctx.getSource().getPlayerOrException()), type))
					.then(Commands.argument("target", EntityArgument.players())
							.executes(ctx -> setMode(ctx.getSource(), EntityArgument.getPlayers(ctx, "target"), type))));
		}
		dispatcher.register(gamemode);
	}

	/** "Creative Mode" for creative. */
	private static String displayName(GameType type) {
		return type.getName().substring(0, 1).toUpperCase() + type.getName().substring(1) + " Mode";
	}

	private static int setMode(CommandSourceStack source, Collection<ServerPlayer> players, GameType type) {
		int count = 0;
		for (ServerPlayer player : players) {
			if (player.gameMode.getGameModeForPlayer() == type)
				continue;
			player.setGameMode(type);
			if (source.getEntity() == player) {
				source.sendSuccess(() -> Component.literal("Set own game mode to " + displayName(type)), true);
			} else {
				if (source.getLevel().getGameRules().getBoolean(GameRules.RULE_SENDCOMMANDFEEDBACK))
					player.sendSystemMessage(Component.literal("Your game mode has been updated to " + displayName(type)));
				source.sendSuccess(() -> Component.literal("Set " + player.getDisplayName().getString() + "'s game mode to " + displayName(type)), true);
			}
			count++;
		}
		return count;
	}
}
