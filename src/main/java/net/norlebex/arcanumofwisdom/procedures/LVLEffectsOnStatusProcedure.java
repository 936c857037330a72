/*
 * True only when both the entity's lvleffects variable and the AOWLVLEFFECTS game rule are true;
 * for a non-null entity this is always the exact opposite of LVLEffectsOffStatusProcedure, and a
 * null entity gives false.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LVLEffectsOnStatusProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).lvleffects)
				&& (world.getLevelData().getGameRules().getBoolean(ArcanumOfWisdomModGameRules.AOWLVLEFFECTS));
	}
}
