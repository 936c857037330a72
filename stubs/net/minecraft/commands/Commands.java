// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The server's command dispatcher with the few vanilla commands the console needs.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.EffectCommands;
import net.minecraft.server.commands.EnchantCommand;
import net.minecraft.server.commands.GameModeCommand;
import net.minecraft.server.commands.GiveCommand;
import net.minecraft.server.commands.ItemCommands;
import net.minecraft.server.commands.SetBlockCommand;
import net.minecraft.server.commands.SummonCommand;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		EffectCommands.register(this.dispatcher);
		GameModeCommand.register(this.dispatcher);
		SetBlockCommand.register(this.dispatcher);
		GiveCommand.register(this.dispatcher);
		ItemCommands.register(this.dispatcher);
		EnchantCommand.register(this.dispatcher);
		SummonCommand.register(this.dispatcher);
	}

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return this.dispatcher;
	}

	/**
	 * Runs a chat command line. A syntax error is told to the source as its message, then the input
	 * up to the error ("..." before the last ten characters), the rest of the line and "<--[HERE]".
	 */
	public void performPrefixedCommand(CommandSourceStack source, String commandLine) {
		String command = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
		try {
			this.dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getRawMessage().getString()));
			if (e.getInput() != null && e.getCursor() >= 0) {
				int cursor = Math.min(e.getInput().length(), e.getCursor());
				StringBuilder context = new StringBuilder();
				if (cursor > CommandSyntaxException.CONTEXT_AMOUNT)
					context.append("...");
				context.append(e.getInput(), Math.max(0, cursor - CommandSyntaxException.CONTEXT_AMOUNT), cursor);
				context.append(e.getInput().substring(cursor));
				context.append("<--[HERE]");
				source.sendFailure(Component.literal(context.toString()));
			}
		} catch (Exception e) {
			System.err.println("Command exception: /" + command);
			e.printStackTrace();
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
		}
	}
}
