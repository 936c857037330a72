// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Three block coordinates, each an integer or ~ / ~n relative to the source.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/**
 * Reads three coordinates separated by single spaces, each absolute or relative with ~, and
 * resolves relative ones against the source's position. Unlike Minecraft, local coordinates
 * written with ^ are not accepted, so input such as "^ ^1 ^" fails here.
 */
public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
	private static final SimpleCommandExceptionType ERROR_NOT_COMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));

	public static BlockPosArgument blockPos() {
		return new BlockPosArgument();
	}

	public static BlockPos getBlockPos(CommandContext<CommandSourceStack> context, String name) {
		Coordinates coordinates = context.getArgument(name, Coordinates.class);
		Vec3 origin = context.getSource().getPosition();
		return BlockPos.containing(coordinates.x().get(origin.x), coordinates.y().get(origin.y), coordinates.z().get(origin.z));
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		Coordinate x = Coordinate.parse(reader);
		expectSeparator(reader, start);
		Coordinate y = Coordinate.parse(reader);
		expectSeparator(reader, start);
		return new Coordinates(x, y, Coordinate.parse(reader));
	}

	private static void expectSeparator(StringReader reader, int start) throws CommandSyntaxException {
		if (!reader.canRead() || reader.peek() != ' ') {
			reader.setCursor(start);
			throw ERROR_NOT_COMPLETE.createWithContext(reader);
		}
		reader.skip();
	}

	public record Coordinates(Coordinate x, Coordinate y, Coordinate z) {
	}

	public record Coordinate(boolean relative, double value) {
		static Coordinate parse(StringReader reader) throws CommandSyntaxException {
			if (reader.canRead() && reader.peek() == '~') {
				reader.skip();
				return new Coordinate(true, reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0);
			}
			return new Coordinate(false, reader.readInt());
		}

		double get(double origin) {
			return relative ? origin + value : value;
		}
	}
}
