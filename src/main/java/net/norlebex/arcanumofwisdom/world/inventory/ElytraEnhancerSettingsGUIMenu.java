/*
 * A slotless container menu that exists to pass context to its screen. It stores the opening
 * player, that player's level and an optional block position. It registers under its own menu
 * type. stillValid always returns true, so the menu never closes itself, and quickMoveStack
 * returns ItemStack.EMPTY, which makes shift-click a no-op. Callers share screen state through the
 * menuState map returned by getMenuState.
 */
package net.norlebex.arcanumofwisdom.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ElytraEnhancerSettingsGUIMenu extends AbstractContainerMenu implements ArcanumOfWisdomModMenus.MenuAccessor {
	public final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public ElytraEnhancerSettingsGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ArcanumOfWisdomModMenus.ELYTRA_ENHANCER_SETTINGS_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// With a null buffer the coordinates stay at 0, so a 0,0,0 position cannot be told apart
		// from no position at all.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}
}
