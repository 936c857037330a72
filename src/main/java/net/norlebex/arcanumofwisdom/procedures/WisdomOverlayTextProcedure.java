/*
 * Formats the entity's wisdom value as display text; Math.round turns, for example, 12.5 into 13,
 * and null gives an empty string.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class WisdomOverlayTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + Math.round(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).wisdom));
	}
}
