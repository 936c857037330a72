// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. /enchant <targets> <enchantment> [level]: enchants the main-hand item if the enchantment supports it.
package net.minecraft.server.commands;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantCommand {
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_ENCHANTMENT = new DynamicCommandExceptionType(id -> new LiteralMessage("Can't find element '" + id + "' of type 'minecraft:enchantment'"));
	private static final DynamicCommandExceptionType ERROR_NO_ITEM = new DynamicCommandExceptionType(name -> new LiteralMessage(name + " is not holding any item"));
	private static final DynamicCommandExceptionType ERROR_INCOMPATIBLE = new DynamicCommandExceptionType(item -> new LiteralMessage(item + " cannot support that enchantment"));
	private static final SimpleCommandExceptionType ERROR_NOTHING_HAPPENED = new SimpleCommandExceptionType(new LiteralMessage("Nothing changed. Targets either have no item in their hands or the enchantment could not be applied"));

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// The game limits /enchant to sources of permission level 2, but no permission check is
		// registered here.
		dispatcher.register(Commands.literal("enchant").then(Commands.argument("targets", EntityArgument.entities()).then(Commands.argument("enchantment", ResourceLocationArgument.id())
				.executes(ctx -> enchant(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ResourceLocationArgument.getId(ctx, "enchantment"), 1))
				.then(Commands.argument("level", IntegerArgumentType.integer(0))
						.executes(ctx -> enchant(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ResourceLocationArgument.getId(ctx, "enchantment"), IntegerArgumentType.getInteger(ctx, "level")))))));
	}

	private static int enchant(CommandSourceStack source, Collection<? extends Entity> targets, ResourceLocation id, int level) throws CommandSyntaxException {
		Holder.Reference<Enchantment> enchantment = source.getServer().registryAccess().<Enchantment>registryOrThrow(Registries.ENCHANTMENT).getHolder(id).orElseThrow(() -> ERROR_UNKNOWN_ENCHANTMENT.create(id));
		int count = 0;
		for (Entity target : targets) {
			ItemStack stack = target instanceof LivingEntity living ? living.getMainHandItem() : ItemStack.EMPTY;
			// Unlike the game, this stub neither rejects a level above the enchantment's maximum
			// nor checks the new enchantment against those already on the item, and a single
			// non-living target gets the no-item error.
			if (!stack.isEmpty() && enchantment.value().canEnchant(stack)) {
				stack.enchant(enchantment, level);
				if (target instanceof Player player)
					player.getInventory().setChanged();
				count++;
			} else if (targets.size() == 1) {
				throw stack.isEmpty() ? ERROR_NO_ITEM.create(target.getName().getString()) : ERROR_INCOMPATIBLE.create(BuiltInRegistries.ITEM.getKey(stack.getItem()));
			}
		}
		if (count == 0)
			throw ERROR_NOTHING_HAPPENED.create();
		String to = targets.size() == 1 ? targets.iterator().next().getDisplayName().getString() + "'s item" : count + " entities";
		source.sendSuccess(() -> Component.literal("Applied enchantment " + enchantment.value().description().getString() + " to " + to), true);
		return count;
	}
}
