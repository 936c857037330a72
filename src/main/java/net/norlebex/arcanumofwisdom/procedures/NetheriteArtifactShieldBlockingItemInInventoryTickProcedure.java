/*
 * Runs each inventory tick for the blocking shield stack and drives a per-player countdown stored
 * in NAS_Shield_Timer. While the timer is above 0, or the offhand holds some other item, each tick
 * lowers it by 1 and syncs it. Once it is 0 or below and the offhand item matches the ticking
 * stack's item, the offhand is replaced by a plain netheritic shield that keeps the old damage.
 * Apart from that, a blocking variant found in the main hand is always swapped for a plain shield
 * that carries no damage over.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModItems;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class NetheriteArtifactShieldBlockingItemInInventoryTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double Durability = 0;
		double timer = 0;
		// When the timer has run out (0 or below) and the offhand holds this stack's item, the
		// offhand gets a fresh plain shield that keeps the old damage value.
		if (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).NAS_Shield_Timer <= 0.0 && itemstack
				.getItem() == (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY)
						.getItem()) {
			// The damage is read before the swap, because the new stack starts undamaged; it is
			// copied onto the new offhand stack right after it is placed.
			Durability = itemstack.getDamageValue();
			{
				if (entity instanceof LivingEntity _living) {
					ItemStack _setstack = new ItemStack(ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SHIELD.get())
							.copy();
					_setstack.setCount(1);
					_living.setItemInHand(InteractionHand.OFF_HAND, _setstack);
					if (_living instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
			((entity instanceof LivingEntity _livingEntity25 ? _livingEntity25.getOffhandItem() : ItemStack.EMPTY))
					.setDamageValue((int) Durability);
		} else {
			// The countdown runs one step per tick: a timer of 3 becomes 2, 1 and then 0, and the
			// swap happens on the fourth tick. If the offhand holds another item, this branch
			// still runs, so the timer keeps falling below 0.
			timer = (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).NAS_Shield_Timer) - (1);
			{
				ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
				_vars.NAS_Shield_Timer = timer;
				_vars.syncPlayerVariables(entity);
			}
		}
		// This check runs every tick whatever the timer says, and the replacement starts with 0
		// damage because nothing is copied over here.
		if ((entity instanceof LivingEntity _livEnt2
				? _livEnt2.getMainHandItem()
				: ItemStack.EMPTY).getItem() == ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SHIELD_BLOCKING.get()) {
			{
				if (entity instanceof LivingEntity _living) {
					ItemStack _setstack = new ItemStack(ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SHIELD.get())
							.copy();
					_setstack.setCount(1);
					_living.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
					if (_living instanceof Player _player)
						_player.getInventory().setChanged();
				}
			}
		}
	}
}
