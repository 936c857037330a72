/*
 * Toggles the player's debug overlay flag, syncs the variables and reports the new state in chat.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DebugOverlayCMDPProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
		_vars.debugOverlay = !_vars.debugOverlay;
		_vars.syncPlayerVariables(entity);
		// The message is shown only when running on the server; on the client the flag still
		// flips, but nothing is printed.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(_vars.debugOverlay ? "Debug overlay enabled" : "Debug overlay disabled"), false);
	}
}
