// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. /give <targets> <item> [count].
package net.minecraft.server.commands;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class GiveCommand {
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_ITEM = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown item '" + id + "'"));

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// The game limits /give to sources of permission level 2; no check is registered here.
		dispatcher.register(Commands.literal("give").then(Commands.argument("targets", EntityArgument.players()).then(Commands.argument("item", ResourceLocationArgument.id())
				.executes(ctx -> giveItem(ctx.getSource(), EntityArgument.getPlayers(ctx, "targets"), ResourceLocationArgument.getId(ctx, "item"), 1))
				.then(Commands.argument("count", IntegerArgumentType.integer(1))
						.executes(ctx -> giveItem(ctx.getSource(), EntityArgument.getPlayers(ctx, "targets"), ResourceLocationArgument.getId(ctx, "item"), IntegerArgumentType.getInteger(ctx, "count")))))));
	}

	/** The item registered under the id; air is no item. */
	public static Item item(ResourceLocation id) throws CommandSyntaxException {
		Item item = BuiltInRegistries.ITEM.get(id);
		if (item == null || item == Items.AIR)
			throw ERROR_UNKNOWN_ITEM.create(id);
		return item;
	}

	/** Each target gets the stack in its first free slot (stack sizes are not modelled). */
	private static int giveItem(CommandSourceStack source, Collection<ServerPlayer> targets, ResourceLocation id, int count) throws CommandSyntaxException {
		Item item = item(id);
		for (ServerPlayer player : targets)
			player.getInventory().add(new ItemStack(item, count));
		String to = targets.size() == 1 ? targets.iterator().next().getDisplayName().getString() : targets.size() + " players";
		source.sendSuccess(() -> Component.literal("Gave " + count + " [" + id + "] to " + to), true);
		return targets.size();
	}
}
