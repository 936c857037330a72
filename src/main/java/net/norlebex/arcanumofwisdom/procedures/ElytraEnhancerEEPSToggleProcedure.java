package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ElytraEnhancerEEPSToggleProcedure {
	/**
	 * Flips the warnings flag on the server; the client gets the new value through the sync, so
	 * the screen's own call does not flip it a second time.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.level().isClientSide())
			return;
		{
			ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			_vars.elytraEnhancer_warnings = !_vars.elytraEnhancer_warnings;
			_vars.syncPlayerVariables(entity);
		}
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("Elytra Enhancer warnings " + ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_warnings ? "ON" : "OFF")), false);
	}
}
