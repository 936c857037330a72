/*
 * Returns the inverse of the instabuild check: true for a non-creative player or any non-player
 * entity, and false for creative players and for null.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ToggleWarningResetButtonProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        if(!(entity instanceof Player _plr ? _plr.getAbilities().instabuild : false)){
            return true;
        }
        else{
            return false;
        }
    }
}
