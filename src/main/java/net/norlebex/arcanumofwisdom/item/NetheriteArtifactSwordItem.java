/*
 * A netherite-tier sword whose glint is decided by a procedure that looks at the local client
 * player.
 */
package net.norlebex.arcanumofwisdom.item;

import net.norlebex.arcanumofwisdom.procedures.NetheriteArtifactSwordHasItemGlowingEffectProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class NetheriteArtifactSwordItem extends SwordItem {
	public NetheriteArtifactSwordItem() {
		// createAttributes with 3 and -2.4f adds the attack damage and attack speed modifiers on
		// top of the netherite tier's values.
		super(Tiers.NETHERITE, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.NETHERITE, 3, -2.4f)));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean isFoil(ItemStack itemstack) {
		// Only the player is passed, not the stack, so every copy of this sword glints or not
		// together for a given viewer.
		return NetheriteArtifactSwordHasItemGlowingEffectProcedure.execute(Minecraft.getInstance().player);
	}
}
