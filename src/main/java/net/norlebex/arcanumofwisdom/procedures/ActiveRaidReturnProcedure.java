package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class ActiveRaidReturnProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// Only a server level knows its raids, so any other level gives "false".
		return "" + (world instanceof ServerLevel _level && _level.isRaided(BlockPos.containing(x, y, z)));
	}
}
