package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class MovementKmhReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Blocks per second times 3.6, rounded: 20 blocks a second gives "72".
		return "" + Math.round(entity.getDeltaMovement().length() * 20 * 3.6);
	}
}
