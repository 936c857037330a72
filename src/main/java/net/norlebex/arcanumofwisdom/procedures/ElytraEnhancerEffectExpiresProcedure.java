/*
 * Clears elytraEnhancer_overlay and syncs the attachment, doing nothing for a null entity. The
 * timer is left as it is, unlike the active-tick procedure's reset when flight stops.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class ElytraEnhancerEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			_vars.elytraEnhancer_overlay = false;
			_vars.syncPlayerVariables(entity);
		}
	}
}
