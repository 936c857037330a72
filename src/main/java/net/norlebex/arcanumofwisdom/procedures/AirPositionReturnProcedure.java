package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class AirPositionReturnProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// "true" when the block under the position is air.
		return "" + world.getBlockState(BlockPos.containing(x, y - 1, z)).isAir();
	}
}
