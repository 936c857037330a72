/*
 * Turns the lvleffects flag from an entity's attached player variables into the text ON or OFF.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class LVLEffectsStatusProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string, so callers get neither ON nor OFF.
		if (entity == null)
			return "";
		return (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lvleffects ? "ON" : "OFF";
	}
}
