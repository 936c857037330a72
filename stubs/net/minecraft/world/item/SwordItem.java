// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A sword of a tier.
package net.minecraft.world.item;

public class SwordItem extends Item {
	public SwordItem(Tier tier, Properties properties) {
		super(properties.durability(tier.getUses()));
	}

	@Override
	public boolean hurtEnemy(ItemStack stack, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.LivingEntity attacker) {
		return true;
	}
}
