/*
 * Zeroes the entity's accumulated fall distance on each call, so it cannot build up across calls;
 * a null entity is ignored.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class GraceoftheArcanaBeimTrankAktivierterTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.fallDistance = 0;
	}
}
