/*
 * Reports whether the entity is in water as the text "true" or "false", or an empty string for
 * null.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;

public class WaterPositionReturnProcedure {
    public static String execute(Entity entity) {
        if (entity == null)
            return "";
        return ("" + entity.isInWater());
    }
}
