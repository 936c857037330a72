// Stand-in for the game (Brigadier, Minecraft 1.21's command library): not the game. A fixed word of a command.
package com.mojang.brigadier.builder;

import java.util.Map;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private static final DynamicCommandExceptionType LITERAL_INCORRECT = new DynamicCommandExceptionType(expected -> new LiteralMessage("Expected literal " + expected));
	private final String literal;

	protected LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public void parse(StringReader reader, Map<String, Object> parsedArguments) throws CommandSyntaxException {
		// Prefix check only; Brigadier also needs a space or the input's end after it, so here
		// "fooz" passes literal "foo".
		if (!reader.getRemaining().startsWith(literal))
			throw LITERAL_INCORRECT.createWithContext(reader, literal);
		reader.setCursor(reader.getCursor() + literal.length());
	}
}
