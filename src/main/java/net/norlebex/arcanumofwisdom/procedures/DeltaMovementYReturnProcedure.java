package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class DeltaMovementYReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Y of the motion vector in blocks per tick as text; empty for null.
		return "" + entity.getDeltaMovement().y();
	}
}
