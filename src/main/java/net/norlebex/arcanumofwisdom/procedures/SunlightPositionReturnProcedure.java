package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class SunlightPositionReturnProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// "true" when the position sees the sky.
		return "" + world.canSeeSky(BlockPos.containing(x, y, z));
	}
}
