/*
 * Reports level effects as off for an entity: true when its lvleffects player variable is false or
 * the AOWLVLEFFECTS game rule is false, and false for a null entity.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LVLEffectsOffStatusProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).lvleffects)
				|| !(world.getLevelData().getGameRules().getBoolean(ArcanumOfWisdomModGameRules.AOWLVLEFFECTS));
	}
}
