/*
 * Sets the entity's startup_message player variable to false and passes the change to
 * syncPlayerVariables. A server-side player is then told in chat that the startup message will
 * show on the next world entry. Null entities are ignored.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AowsmenablePProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
        _vars.startup_message = false;
        _vars.syncPlayerVariables(entity);
        if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal("The startup message is visible now and will appear once the next time you enter this world!"), false);
    }
}
