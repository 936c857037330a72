/*
 * For every entity the "players" argument selects, sets thirteen PD_ flags in that entity's player
 * attachment to the value of the "toggle" argument, then tells each player that the potions were
 * revealed or hidden. Each flag is written in its own block that re-reads the toggle, fetches the
 * attachment and calls syncPlayerVariables. The true path and the false path cover the same
 * thirteen flags, so running with true and then false leaves all of them false again. A
 * CommandSyntaxException stops the loop and is reported back to the command source.
 */
package net.norlebex.arcanumofwisdom.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DiscoverPotionsCMDPProcedure {
	/**
	 * Expects a parsed context holding a "players" entity argument and a "toggle" boolean
	 * argument. Only CommandSyntaxException is caught here, so any other exception from an
	 * argument lookup passes out of this method.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// Entities are handled one at a time in the order returned, and all of one entity's
			// flag changes are synced before the next entity is touched. For example, two selected
			// players with toggle true end up with all thirteen flags true, twenty-six syncs in
			// total and one revealed message each.
			for (Entity entityiterator : EntityArgument.getEntities(arguments, "players")) {
				// On the true path, this block and the twelve after it each set one PD_ flag to
				// true, and none of them runs when toggle is false.
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					// The flag is written on the attachment returned by getData, and
					// syncPlayerVariables is then called for this entity straight away, before the
					// next flag is changed.
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_ElytraEnhancer = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_RegenHP = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_Totem = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_InstantSat = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_RegenSat = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_InstantComeback = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_Armorbooster = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_MiningBooster = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_Fistbooster = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_FistOfDoom = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_RaidersElixir = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_ReflexBooster = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_AgilityBooster = true;
					entityVars.syncPlayerVariables(entityiterator);
				}
				// This block does double duty. With toggle true it only sends the revealed
				// message, and with toggle false its else branch performs the first clear of the
				// false path.
				if (BoolArgumentType.getBool(arguments, "toggle")) {
					// Non-player entities still have their flags changed above but get no message.
					// The message is only sent when the player's level is not client-side.
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(" AoW related potions revealed"), false);
				} else {
					// Runs only when toggle is false. PD_ElytraEnhancer is cleared here rather
					// than in a separate negated check like the flags after it.
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_ElytraEnhancer = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				// On the false path, this block and the following eleven clear the remaining flags
				// in the same order the true path set them, ending with PD_AgilityBooster.
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_RegenHP = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_Totem = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_InstantSat = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_RegenSat = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_InstantComeback = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_Armorbooster = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_MiningBooster = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_Fistbooster = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_FistOfDoom = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_RaidersElixir = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_ReflexBooster = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					ArcanumOfWisdomModVariables.PlayerVariables entityVars = entityiterator.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					entityVars.PD_AgilityBooster = false;
					entityVars.syncPlayerVariables(entityiterator);
				}
				// The hidden message is sent only after all thirteen flags have been cleared and
				// synced, so each player sees it once per run.
				if (!BoolArgumentType.getBool(arguments, "toggle")) {
					if (entityiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(" AoW related potions hidden"), false);
				}
			}
		} catch (CommandSyntaxException e) {
			// A lookup failure is printed and reported to the command source, and any entities
			// not yet reached stay unchanged.
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
