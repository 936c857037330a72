/*
 * Sets the player-variable flag holybranch_ability_1 to whether the entity holds a holy branch in
 * either hand, then calls syncPlayerVariables.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModItems;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HolyBranchSecAbilityPProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-living entity is checked against ItemStack.EMPTY, whose item never matches, so it
		// takes the else branch and the flag is cleared.
		if (((entity instanceof LivingEntity _livEnt12 ? _livEnt12.getMainHandItem() : ItemStack.EMPTY).getItem() == ArcanumOfWisdomModItems.HOLY_BRANCH.get())
				|| ((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getOffhandItem() : ItemStack.EMPTY).getItem() == ArcanumOfWisdomModItems.HOLY_BRANCH.get())) {
			{
				boolean _setval = true;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).holybranch_ability_1 = _setval;
				// syncPlayerVariables follows the write in both branches, so the flag is synced
				// whichever way it was set.
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
		} else {
			{
				boolean _setval = false;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).holybranch_ability_1 = _setval;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
		}
	}
}
