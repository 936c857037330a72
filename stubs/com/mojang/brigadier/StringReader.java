// Stand-in for the game (Brigadier, Minecraft 1.21's command library): not the game. Reads a command line piece by piece.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/**
 * Reads a command line through one cursor, as Brigadier's reader does, with the same parsing rules
 * and error texts; unlike Brigadier's class, this stub lacks whitespace skipping, long and float
 * reading, a separate quoted-string reader and an expect method, and does not implement
 * ImmutableStringReader.
 */
public class StringReader {
	private static final SimpleCommandExceptionType EXPECTED_INT = simple("Expected integer");
	private static final DynamicCommandExceptionType INVALID_INT = dynamic("Invalid integer '%s'");
	private static final SimpleCommandExceptionType EXPECTED_DOUBLE = simple("Expected double");
	private static final DynamicCommandExceptionType INVALID_DOUBLE = dynamic("Invalid double '%s'");
	private static final SimpleCommandExceptionType EXPECTED_BOOL = simple("Expected bool");
	private static final DynamicCommandExceptionType INVALID_BOOL = dynamic("Invalid bool, expected true or false but found '%s'");
	private static final SimpleCommandExceptionType EXPECTED_START_OF_QUOTE = simple("Expected quote to start a string");
	private static final SimpleCommandExceptionType EXPECTED_END_OF_QUOTE = simple("Unclosed quoted string");
	private static final DynamicCommandExceptionType INVALID_ESCAPE = dynamic("Invalid escape sequence '\\%s' in quoted string");
	private static final DynamicCommandExceptionType EXPECTED_SYMBOL = dynamic("Expected '%s'");
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public StringReader(StringReader other) {
		this.string = other.string;
		this.cursor = other.cursor;
	}

	private static SimpleCommandExceptionType simple(String message) {
		return new SimpleCommandExceptionType(new LiteralMessage(message));
	}

	private static DynamicCommandExceptionType dynamic(String format) {
		return new DynamicCommandExceptionType(value -> new LiteralMessage(String.format(format, value)));
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public boolean canRead(int length) {
		return cursor + length <= string.length();
	}

	public boolean canRead() {
		return canRead(1);
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public char peek(int offset) {
		return string.charAt(cursor + offset);
	}

	public char read() {
		return string.charAt(cursor++);
	}

	public void skip() {
		cursor++;
	}

	public static boolean isAllowedNumber(char c) {
		return c >= '0' && c <= '9' || c == '.' || c == '-';
	}

	public static boolean isQuotedStringStart(char c) {
		return c == '"' || c == '\'';
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	private String readNumber() {
		int start = cursor;
		while (canRead() && isAllowedNumber(peek()))
			skip();
		return string.substring(start, cursor);
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		String number = readNumber();
		if (number.isEmpty())
			throw EXPECTED_INT.createWithContext(this);
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw INVALID_INT.createWithContext(this, number);
		}
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		String number = readNumber();
		if (number.isEmpty())
			throw EXPECTED_DOUBLE.createWithContext(this);
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw INVALID_DOUBLE.createWithContext(this, number);
		}
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			skip();
		return string.substring(start, cursor);
	}

	/** Reads up to the terminator (consumed); a backslash escapes the terminator or itself. */
	public String readStringUntil(char terminator) throws CommandSyntaxException {
		StringBuilder result = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = read();
			if (escaped) {
				if (c == terminator || c == '\\') {
					result.append(c);
					escaped = false;
				} else {
					cursor--;
					throw INVALID_ESCAPE.createWithContext(this, String.valueOf(c));
				}
			} else if (c == '\\') {
				escaped = true;
			} else if (c == terminator) {
				return result.toString();
			} else {
				result.append(c);
			}
		}
		throw EXPECTED_END_OF_QUOTE.createWithContext(this);
	}

	/** A quoted string when it starts with a quote, else an unquoted one. */
	public String readString() throws CommandSyntaxException {
		if (!canRead())
			return "";
		char next = peek();
		if (isQuotedStringStart(next)) {
			skip();
			return readStringUntil(next);
		}
		return readUnquotedString();
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String value = readString();
		if (value.isEmpty())
			throw EXPECTED_BOOL.createWithContext(this);
		if (value.equals("true"))
			return true;
		if (value.equals("false"))
			return false;
		cursor = start;
		throw INVALID_BOOL.createWithContext(this, value);
	}
}
