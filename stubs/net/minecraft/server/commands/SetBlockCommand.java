// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. /setblock <pos> <block id>.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class SetBlockCommand {
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_BLOCK = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown block type '" + id + "'"));

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("setblock").then(Commands.argument("pos", BlockPosArgument.blockPos()).then(Commands.argument("block", ResourceLocationArgument.id())
				.executes(ctx -> setBlock(ctx.getSource(), BlockPosArgument.getBlockPos(ctx, "pos"), ResourceLocationArgument.getId(ctx, "block"))))));
	}

	private static int setBlock(CommandSourceStack source, BlockPos pos, ResourceLocation id) throws CommandSyntaxException {
		if (!BuiltInRegistries.BLOCK.containsKey(id))
			throw ERROR_UNKNOWN_BLOCK.create(id);
		Block block = BuiltInRegistries.BLOCK.get(id);
		// The stub ignores setBlock's result and always reports success, but the game fails the
		// command when the block could not be set.
		source.getLevel().setBlock(pos, block.defaultBlockState(), 3);
		source.sendSuccess(() -> Component.literal("Changed the block at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()), true);
		return 1;
	}
}
