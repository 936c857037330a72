package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class BPSReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Length of the motion vector per tick, times 20 ticks: 1 block a tick gives "20.0".
		return "" + entity.getDeltaMovement().length() * 20;
	}
}
