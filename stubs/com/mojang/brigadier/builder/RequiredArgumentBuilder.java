// Stand-in for the game (Brigadier, Minecraft 1.21's command library): not the game. A named, typed argument of a command.
package com.mojang.brigadier.builder;

import java.util.Map;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Pairs a name with an argument type; parse puts the parsed value in the map under that name,
 * keeping no text range and offering no suggestions, unlike Brigadier's argument nodes.
 */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;

	private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	@Override
	protected RequiredArgumentBuilder<S, T> getThis() {
		return this;
	}

	public String getName() {
		return name;
	}

	public ArgumentType<T> getType() {
		return type;
	}

	@Override
	public void parse(StringReader reader, Map<String, Object> parsedArguments) throws CommandSyntaxException {
		parsedArguments.put(name, type.parse(reader));
	}
}
