/*
 * Meant to run repeatedly with a holy branch stack and its holder. Each call counts both holy
 * branch cooldowns down by one. It also clears both ability flags once the holder has no item of
 * this stack's type in either hand. It pairs with the two ability procedures above, which set
 * those flags only while a holy branch is held.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HolyBranchWennGegenstandImInventarTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only positive values are decremented. A cooldown of 3 reaches 0 after three calls and
		// then stays there; a fractional value like 0.5 would step once, to -0.5, and then stop.
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).holybranch_secattack_cooldown > 0) {
			{
				double _setval = (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).holybranch_secattack_cooldown - 1;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).holybranch_secattack_cooldown = _setval;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
		}
		// The ultimate cooldown runs on its own counter, so both can tick down in the same call.
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).holybranch_ultattack_cooldown > 0) {
			{
				double _setval = (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).holybranch_ultattack_cooldown - 1;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).holybranch_ultattack_cooldown = _setval;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
		}
		// This compares item types, not stacks, so any stack of the same item in a hand counts as
		// holding it. For a non-living entity both hands read as empty.
		if (((entity instanceof LivingEntity _livEnt9 ? _livEnt9.getMainHandItem() : ItemStack.EMPTY).getItem() != itemstack.getItem())
				&& ((entity instanceof LivingEntity _livEnt10 ? _livEnt10.getOffhandItem() : ItemStack.EMPTY).getItem() != itemstack.getItem())) {
			{
				boolean _setval = false;
				// Each flag write is followed by its own syncPlayerVariables call, so clearing
				// both flags syncs twice.
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).holybranch_ability_1 = _setval;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				boolean _setval = false;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).holybranch_ability_ult = _setval;
				entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
		}
	}
}
