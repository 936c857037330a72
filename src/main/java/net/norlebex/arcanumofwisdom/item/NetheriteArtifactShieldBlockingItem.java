/*
 * An item with 500 durability that passes its holder and stack to a procedure on every inventory
 * tick, after the base tick runs.
 */
package net.norlebex.arcanumofwisdom.item;

import net.norlebex.arcanumofwisdom.procedures.NetheriteArtifactShieldBlockingItemInInventoryTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class NetheriteArtifactShieldBlockingItem extends Item {
	public NetheriteArtifactShieldBlockingItem() {
		super(new Item.Properties().durability(500));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Runs for each tick the stack spends in an entity's inventory; slot and selected are not
		// passed on.
		NetheriteArtifactShieldBlockingItemInInventoryTickProcedure.execute(entity, itemstack);
	}
}
