/*
 * A shield whose only change from the base ShieldItem is a durability of 500.
 */
package net.norlebex.arcanumofwisdom.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

public class NetheriteArtifactShieldItem extends ShieldItem {
	public NetheriteArtifactShieldItem() {
		super(new Item.Properties().durability(500));
	}
}
