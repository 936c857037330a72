// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. /item replace entity <targets> weapon.mainhand|weapon.offhand with <item>.
package net.minecraft.server.commands;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemCommands {
	private static final SimpleCommandExceptionType ERROR_NO_SLOT = new SimpleCommandExceptionType(new LiteralMessage("The target does not have that slot"));

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Unlike the game, which accepts any slot name and an optional count and needs permission
		// level 2, this stub offers only the two hand slots, one item and no permission check.
		dispatcher.register(Commands.literal("item").then(Commands.literal("replace").then(Commands.literal("entity").then(Commands.argument("targets", EntityArgument.entities())
				.then(slot("weapon.mainhand", EquipmentSlot.MAINHAND))
				.then(slot("weapon.offhand", EquipmentSlot.OFFHAND))))));
	}

	private static LiteralArgumentBuilder<CommandSourceStack> slot(String name, EquipmentSlot slot) {
		return Commands.literal(name).then(Commands.literal("with").then(Commands.argument("item", ResourceLocationArgument.id())
				.executes(ctx -> replace(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), slot, ResourceLocationArgument.getId(ctx, "item")))));
	}

	private static int replace(CommandSourceStack source, Collection<? extends Entity> targets, EquipmentSlot slot, ResourceLocation id) throws CommandSyntaxException {
		Item item = GiveCommand.item(id);
		int count = 0;
		for (Entity target : targets) {
			if (target instanceof LivingEntity living) {
				living.setItemSlot(slot, new ItemStack(item));
				count++;
			}
		}
		if (count == 0)
			throw ERROR_NO_SLOT.create();
		String on = targets.size() == 1 ? targets.iterator().next().getDisplayName().getString() : count + " entities";
		source.sendSuccess(() -> Component.literal("Replaced a slot on " + on + " with [" + id + "]"), true);
		return count;
	}
}
