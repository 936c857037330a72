/*
 * Applies the command's "toggle" argument to the mod's level-up effects game rule, then reports
 * the result back to the player who ran it.
 */
package net.norlebex.arcanumofwisdom.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class GameruleToggleLVLUpEffectsCMDPProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null entity stops the command before any write, leaving the rule unchanged.
		if (entity == null)
			return;
		if (BoolArgumentType.getBool(arguments, "toggle")) {
			world.getLevelData().getGameRules().getRule(ArcanumOfWisdomModGameRules.AOW_LEVEL_UP_EFFECTS).set(true, world.getServer());
		} else {
			world.getLevelData().getGameRules().getRule(ArcanumOfWisdomModGameRules.AOW_LEVEL_UP_EFFECTS).set(false, world.getServer());
		}
		// The side check keeps the message to the server; a source that is not a player changes
		// the rule silently.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("Gamerule Aowlvlupeffects set to " + BoolArgumentType.getBool(arguments, "toggle")), false);
	}
}
