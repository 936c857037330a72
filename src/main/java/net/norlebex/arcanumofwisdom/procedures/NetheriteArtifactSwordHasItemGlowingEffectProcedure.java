/*
 * Decides whether the netheritic artifact sword should glow for an entity. It returns true when
 * the entity is sneaking with the sword in the main hand and one of five artifacts in the offhand,
 * or when the main-hand sword is enchanted. A null or non-living entity gives false.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class NetheriteArtifactSwordHasItemGlowingEffectProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Because && binds tighter than ||, this reads as (sneaking and sword and artifact) or
		// (sword and enchanted). So an enchanted sword glows even without sneaking, while an
		// unenchanted one glows only when sneaking with an artifact in the offhand.
		return entity.isShiftKeyDown() && (entity instanceof LivingEntity _livEnt
				? _livEnt.getMainHandItem()
				: ItemStack.EMPTY).getItem() == ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SWORD.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
						.getItem() == ArcanumOfWisdomModItems.ARTIFACT_OF_MATERIALS.get()
						|| (entity instanceof LivingEntity _livEnt
								? _livEnt.getOffhandItem()
								: ItemStack.EMPTY)
								.getItem() == ArcanumOfWisdomModItems.ARTIFACT_OF_FLUIDS.get()
						|| (entity instanceof LivingEntity _livEnt
								? _livEnt.getOffhandItem()
								: ItemStack.EMPTY)
								.getItem() == ArcanumOfWisdomModItems.ARTIFACT_OF_MAGIC.get()
						|| (entity instanceof LivingEntity _livEnt
								? _livEnt.getOffhandItem()
								: ItemStack.EMPTY)
								.getItem() == ArcanumOfWisdomModItems.ARTIFACT_OF_DIMENSIONS.get()
						|| (entity instanceof LivingEntity _livEnt
								? _livEnt.getOffhandItem()
								: ItemStack.EMPTY)
								.getItem() == ArcanumOfWisdomModItems.ARTIFACT_OF_LIFE.get())
				|| (entity instanceof LivingEntity _livEnt
						? _livEnt.getMainHandItem()
						: ItemStack.EMPTY)
						.getItem() == ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SWORD.get()
				&& (entity instanceof LivingEntity _livEnt
						? _livEnt.getMainHandItem()
						: ItemStack.EMPTY)
						.isEnchanted();
	}
}
