/*
 * Returns true only when all five power flags in the entity's player variables (waterracer,
 * lavaracer, shadowwarrior, arcana and nighthunter) are active; null yields false.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;

public class WisdomOverlayIngameMenu2AllPowersActiveProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The && chain stops at the first false flag, so the remaining getData calls are skipped
		// once any power is inactive.
		return entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).waterracer_active
				&& entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).lavaracer_active
				&& entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).shadowwarrior_active
				&& entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).arcana_active
				&& entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).nighthunter_active;
	}
}
