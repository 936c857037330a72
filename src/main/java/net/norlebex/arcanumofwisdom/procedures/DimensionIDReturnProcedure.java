package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class DimensionIDReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The id of the entity's level, such as "minecraft:overworld".
		return "" + entity.level().dimension().location();
	}
}
