// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Who runs a command, where, and where its replies go.
package net.minecraft.commands;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
	private static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here"));
	@Nullable
	private final Entity entity;
	private final Vec3 position;
	private final ServerLevel level;
	private final MinecraftServer server;

	public CommandSourceStack(@Nullable Entity entity, Vec3 position, ServerLevel level, MinecraftServer server) {
		this.entity = entity;
		this.position = position;
		this.level = level;
		this.server = server;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw ERROR_NOT_PLAYER.create();
	}

	public ServerLevel getLevel() {
		return level;
	}

	public Vec3 getPosition() {
		return position;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/** A player sees replies only while the sendCommandFeedback rule of their level is on. */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		// allowLogging is ignored here, where the game, when it is set, also passes the message on
		// to operators and the server log.
		if (entity instanceof ServerPlayer player) {
			if (player.level().getGameRules().getBoolean(GameRules.RULE_SENDCOMMANDFEEDBACK))
				player.sendSystemMessage(message.get());
		} else {
			System.out.println(message.get().getString());
		}
	}

	/** Red in the game; plain text here. */
	public void sendFailure(Component message) {
		if (entity instanceof ServerPlayer player)
			player.sendSystemMessage(message);
		else
			System.out.println(message.getString());
	}
}
