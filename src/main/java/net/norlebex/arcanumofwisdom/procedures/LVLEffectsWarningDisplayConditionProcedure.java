/*
 * True exactly when the AOWLVLEFFECTS game rule is false; the result depends only on the level and
 * never on any entity.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.minecraft.world.level.LevelAccessor;

public class LVLEffectsWarningDisplayConditionProcedure {
	public static boolean execute(LevelAccessor world) {
		return (!(world.getLevelData().getGameRules().getBoolean(ArcanumOfWisdomModGameRules.AOWLVLEFFECTS)));
	}
}
