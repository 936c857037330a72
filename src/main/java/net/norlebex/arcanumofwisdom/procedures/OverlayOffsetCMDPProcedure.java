/*
 * Command handler that stores the X and Y double arguments as the entity's overlay offsets,
 * syncing after each, and then echoes the stored values back. Both arguments must be present in
 * the command context, since getDouble is read for each.
 */
package net.norlebex.arcanumofwisdom.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class OverlayOffsetCMDPProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlayOffsetX = DoubleArgumentType.getDouble(arguments, "X");
		(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
		(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlayOffsetY = DoubleArgumentType.getDouble(arguments, "Y");
		(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
		// Reads the values back from the player variables. For example, arguments 10.5 and -3
		// print "X: 10.5 Y: -3.0", because doubles concatenate with a decimal part.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(
					Component.literal(
							"Overlay offset changed to: X: " + (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlayOffsetX + " Y: "
									+ (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlayOffsetY),
					false);
	}
}
