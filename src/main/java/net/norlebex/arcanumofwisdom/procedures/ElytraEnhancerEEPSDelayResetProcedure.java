package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMenus;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ElytraEnhancerEEPSDelayResetProcedure {
	/**
	 * Sets the delay back to its standard value 60 and shows it in the settings screen's field.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			_vars.elytraEnhancer_delay = 60;
			_vars.syncPlayerVariables(entity);
		}
		// The server pushes the value to the open screen, which writes it into the field.
		if (entity instanceof Player _player && !_player.level().isClientSide() && _player.containerMenu instanceof ArcanumOfWisdomModMenus.MenuAccessor _menu)
			_menu.sendMenuStateUpdate(_player, 0, "elytraenhancer_delay", "60", true);
	}
}
