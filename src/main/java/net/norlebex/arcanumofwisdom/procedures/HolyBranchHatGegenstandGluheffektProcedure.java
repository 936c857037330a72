/*
 * Returns a boolean for an entity and a stack. It is true when the stack is enchanted, or when the
 * entity has at least 100 wisdom, a zero ultimate cooldown, is sneaking and holds a holy branch in
 * either hand.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModItems;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HolyBranchHatGegenstandGluheffektProcedure {
	public static boolean execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return false;
		// Because || binds more loosely than &&, isEnchanted alone makes the result true. For
		// example, wisdom 50 with an enchanted stack still returns true.
		return (((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).wisdom >= 100
				&& ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).holybranch_ultattack_cooldown == 0
						&& entity.isShiftKeyDown()
						&& (((entity instanceof LivingEntity _livEnt15 ? _livEnt15.getMainHandItem() : ItemStack.EMPTY).getItem() == ArcanumOfWisdomModItems.HOLY_BRANCH.get())
								|| ((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getOffhandItem() : ItemStack.EMPTY).getItem() == ArcanumOfWisdomModItems.HOLY_BRANCH.get())))
				|| (itemstack.isEnchanted())));
	}
}
