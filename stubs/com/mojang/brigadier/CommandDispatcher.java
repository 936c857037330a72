// Stand-in for the game (Brigadier, Minecraft 1.21's command library): not the game. Holds the command tree, parses a line and runs it.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class CommandDispatcher<S> {
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	/**
	 * Keeps the builder itself and returns nothing, where Brigadier builds a LiteralCommandNode,
	 * adds it to the root and returns it.
	 */
	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Parse<S> parse = parseNodes(roots, new StringReader(input), new LinkedHashMap<>(), null, false);
		if (parse.reader.canRead()) {
			if (parse.errors.size() == 1)
				throw parse.errors.get(0);
			throw (parse.anyNode ? UNKNOWN_ARGUMENT : UNKNOWN_COMMAND).createWithContext(parse.reader);
		}
		if (parse.command == null)
			throw UNKNOWN_COMMAND.createWithContext(parse.reader);
		return parse.command.run(new CommandContext<>(source, input, parse.arguments));
	}

	/**
	 * Tries the children that fit the text at the cursor: the literal named by the next word alone,
	 * else every argument child in order. Keeps the result that read the most (all of the line, then
	 * one without errors); with none, the line stops here with the children's errors.
	 */
	private Parse<S> parseNodes(List<ArgumentBuilder<S, ?>> children, StringReader original, Map<String, Object> argumentsSoFar, Command<S> commandSoFar, boolean anyNode) {
		List<CommandSyntaxException> errors = new ArrayList<>();
		Parse<S> best = null;
		// Every child that fits the text is tried whatever the source; Brigadier skips children
		// whose requirement the source fails, so this stub refuses no command for lack of
		// permission.
		for (ArgumentBuilder<S, ?> child : relevant(children, original)) {
			StringReader reader = new StringReader(original);
			Map<String, Object> arguments = new LinkedHashMap<>(argumentsSoFar);
			try {
				child.parse(reader, arguments);
				if (reader.canRead() && reader.peek() != ' ')
					throw EXPECTED_SEPARATOR.createWithContext(reader);
			} catch (CommandSyntaxException e) {
				errors.add(e);
				continue;
			}
			Parse<S> parse;
			if (reader.canRead(2)) {
				reader.skip();
				parse = parseNodes(child.getArguments(), reader, arguments, child.getCommand(), true);
			} else {
				parse = new Parse<>(reader, arguments, child.getCommand(), true, List.of());
			}
			if (best == null || better(parse, best))
				best = parse;
		}
		return best != null ? best : new Parse<>(original, argumentsSoFar, commandSoFar, anyNode, errors);
	}

	private List<ArgumentBuilder<S, ?>> relevant(List<ArgumentBuilder<S, ?>> children, StringReader reader) {
		String remaining = reader.getRemaining();
		int space = remaining.indexOf(' ');
		String word = space < 0 ? remaining : remaining.substring(0, space);
		List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
		for (ArgumentBuilder<S, ?> child : children) {
			if (child instanceof LiteralArgumentBuilder<?> literal) {
				if (literal.getLiteral().equals(word))
					return List.of(child);
			} else {
				arguments.add(child);
			}
		}
		return arguments;
	}

	private static boolean better(Parse<?> a, Parse<?> b) {
		if (a.reader.canRead() != b.reader.canRead())
			return !a.reader.canRead();
		return a.errors.isEmpty() && !b.errors.isEmpty();
	}

	private record Parse<S>(StringReader reader, Map<String, Object> arguments, Command<S> command, boolean anyNode, List<CommandSyntaxException> errors) {
	}
}
