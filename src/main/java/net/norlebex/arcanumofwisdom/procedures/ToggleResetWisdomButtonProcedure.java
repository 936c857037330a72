/*
 * Returns true only for a player whose abilities allow instant building (creative mode), and false
 * for null or non-player entities.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ToggleResetWisdomButtonProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null)
            return false;
        return (entity instanceof Player _plr ? _plr.getAbilities().instabuild : false);
    }
}
