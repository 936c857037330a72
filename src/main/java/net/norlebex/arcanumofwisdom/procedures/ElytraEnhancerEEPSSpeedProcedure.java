/*
 * Reads the speed text from the open settings menu and parses it. When it is a finite number, it
 * becomes the player's elytraEnhancer_speed and is synced. A chat message reports either the new
 * value or the rejected text.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMenus;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ElytraEnhancerEEPSSpeedProcedure {
	/**
	 * Stores the number typed into the speed field of the open settings menu. Text that is no
	 * number leaves the value as it was.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Menu state key "0:elytraenhancer_speed". A non-player, another menu, a missing key or a
		// non-string value all give empty text, which fails to parse.
		String text = entity instanceof Player _plr && _plr.containerMenu instanceof ArcanumOfWisdomModMenus.MenuAccessor _menu && _menu.getMenuState().get("0:elytraenhancer_speed") instanceof String _s ? _s : "";
		double value;
		try {
			value = Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			value = Double.NaN;
		}
		// parseDouble also accepts "NaN" and "Infinity", and "1e400" gives Infinity. The
		// finiteness check rejects these as well as failed parses.
		if (!Double.isFinite(value)) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\"" + text + "\" is not a number, the Elytra Enhancer speed stays at " + (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_speed), false);
			return;
		}
		{
			ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			_vars.elytraEnhancer_speed = value;
			_vars.syncPlayerVariables(entity);
		}
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("Elytra Enhancer speed set to " + (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_speed), false);
	}
}
