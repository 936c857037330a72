/*
 * Returns elytraEnhancer_speed, the thrust multiplier the active-tick procedure applies on each
 * call, as text, or an empty string for a null entity.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class EEPSHSpeedBoostReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_speed);
	}
}
