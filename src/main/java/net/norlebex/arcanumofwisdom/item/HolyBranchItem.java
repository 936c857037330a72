/*
 * Defines an item that stacks to one and passes three of its hooks to separate procedure classes:
 * glint, hitting an entity and ticking in an inventory. The item itself does no work beyond
 * forwarding arguments.
 */
package net.norlebex.arcanumofwisdom.item;

import net.norlebex.arcanumofwisdom.procedures.HolyBranchHatGegenstandGluheffektProcedure;
import net.norlebex.arcanumofwisdom.procedures.HolyBranchLivingEntityIsHitWithItemProcedure;
import net.norlebex.arcanumofwisdom.procedures.HolyBranchWennGegenstandImInventarTickProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class HolyBranchItem extends Item {
	public HolyBranchItem() {
		// stacksTo(1) caps each stack at one item.
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean isFoil(ItemStack itemstack) {
		// This runs on the client only. Glint depends on the local player and the stack, so it can
		// differ between viewers. Minecraft.getInstance().player is passed on exactly as it is.
		return HolyBranchHatGegenstandGluheffektProcedure.execute(Minecraft.getInstance().player, itemstack);
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The base result is stored first, so the procedure runs after vanilla hit handling and
		// cannot change the returned value.
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		// The position comes from the entity that was hit. The attacker fills two separate
		// argument slots.
		HolyBranchLivingEntityIsHitWithItemProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity, sourceentity, sourceentity, itemstack);
		return retval;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		HolyBranchWennGegenstandImInventarTickProcedure.execute(entity, itemstack);
	}
}
