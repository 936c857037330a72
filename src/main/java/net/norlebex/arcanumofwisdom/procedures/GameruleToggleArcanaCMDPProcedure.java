/*
 * Sets the AOWARCANADIMENSION game rule to the command's boolean "toggle" argument, then tells the
 * calling player the new value in chat. A null entity returns before the rule is changed.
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

public class GameruleToggleArcanaCMDPProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The rule's set call gets the server so the game rules can handle the change.
		if (BoolArgumentType.getBool(arguments, "toggle")) {
			world.getLevelData().getGameRules().getRule(ArcanumOfWisdomModGameRules.AOWARCANADIMENSION).set(true, world.getServer());
		} else {
			world.getLevelData().getGameRules().getRule(ArcanumOfWisdomModGameRules.AOWARCANADIMENSION).set(false, world.getServer());
		}
		// Passing false sends the confirmation to chat rather than the action bar; the text uses
		// the same "toggle" value that was just applied.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("Gamerule Aowarcanadimension set to " + BoolArgumentType.getBool(arguments, "toggle")), false);
	}
}
