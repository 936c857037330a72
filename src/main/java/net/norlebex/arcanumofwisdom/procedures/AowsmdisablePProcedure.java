/*
 * Sets the calling entity's startup_message player variable to true and passes the change to
 * syncPlayerVariables; null entities are ignored and, unlike the enabling procedure, no chat reply
 * is sent.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class AowsmdisablePProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
        _vars.startup_message = true;
        _vars.syncPlayerVariables(entity);
    }
}
