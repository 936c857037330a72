package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class DeltaMovementXReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// X of the motion vector in blocks per tick as text; empty for null.
		return "" + entity.getDeltaMovement().x();
	}
}
