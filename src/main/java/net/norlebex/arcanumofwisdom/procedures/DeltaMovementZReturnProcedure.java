package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class DeltaMovementZReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Z of the motion vector in blocks per tick as text; empty for null.
		return "" + entity.getDeltaMovement().z();
	}
}
