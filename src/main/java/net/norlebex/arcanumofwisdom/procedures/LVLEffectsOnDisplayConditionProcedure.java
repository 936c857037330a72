/*
 * True only when the entity's lvleffects variable is false while the AOWLVLEFFECTS game rule is
 * true, so a false game rule makes the result false whatever the player's flag; a null entity also
 * gives false.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LVLEffectsOnDisplayConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).lvleffects)
				&& world.getLevelData().getGameRules().getBoolean(ArcanumOfWisdomModGameRules.AOWLVLEFFECTS);
	}
}
