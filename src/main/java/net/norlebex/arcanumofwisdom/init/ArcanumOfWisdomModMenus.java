/*
 * Registers seven menu types, each built through IMenuTypeExtension.create so its constructor also
 * receives extra data sent when the menu opens. MenuAccessor, for menus, keeps a string-keyed
 * state map and mirrors each change to the other side: from the server it sends a
 * MenuStateUpdateMessage to that player, and from the client it may first refresh the open screen
 * through ScreenAccessor, then sends the same message to the server.
 */
package net.norlebex.arcanumofwisdom.init;

import java.util.Map;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.network.MenuStateUpdateMessage;
import net.norlebex.arcanumofwisdom.world.inventory.AOWCommandListGUI2Menu;
import net.norlebex.arcanumofwisdom.world.inventory.AOWCommandListGUIMenu;
import net.norlebex.arcanumofwisdom.world.inventory.ElytraEnhancerSettingsGUIMenu;
import net.norlebex.arcanumofwisdom.world.inventory.ReconstructionSmithingTableGUIMenu;
import net.norlebex.arcanumofwisdom.world.inventory.VillagerTradeList2Menu;
import net.norlebex.arcanumofwisdom.world.inventory.VillagerTradeList3Menu;
import net.norlebex.arcanumofwisdom.world.inventory.VillagerTradeListMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArcanumOfWisdomModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, ArcanumOfWisdomMod.MODID);
	public static final DeferredHolder<MenuType<?>, MenuType<AOWCommandListGUIMenu>> AOW_COMMAND_LIST_GUI = REGISTRY.register("aow_command_list_gui", () -> IMenuTypeExtension.create(AOWCommandListGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AOWCommandListGUI2Menu>> AOW_COMMAND_LIST_GUI_2 = REGISTRY.register("aow_command_list_gui_2", () -> IMenuTypeExtension.create(AOWCommandListGUI2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ElytraEnhancerSettingsGUIMenu>> ELYTRA_ENHANCER_SETTINGS_GUI = REGISTRY.register("elytra_enhancer_settings_gui", () -> IMenuTypeExtension.create(ElytraEnhancerSettingsGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ReconstructionSmithingTableGUIMenu>> RECONSTRUCTION_SMITHING_TABLE_GUI = REGISTRY.register("reconstruction_smithing_table_gui", () -> IMenuTypeExtension.create(ReconstructionSmithingTableGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<VillagerTradeListMenu>> VILLAGER_TRADE_LIST = REGISTRY.register("villager_trade_list", () -> IMenuTypeExtension.create(VillagerTradeListMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<VillagerTradeList2Menu>> VILLAGER_TRADE_LIST_2 = REGISTRY.register("villager_trade_list_2", () -> IMenuTypeExtension.create(VillagerTradeList2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<VillagerTradeList3Menu>> VILLAGER_TRADE_LIST_3 = REGISTRY.register("villager_trade_list_3", () -> IMenuTypeExtension.create(VillagerTradeList3Menu::new));

	public interface MenuAccessor {
		Map<String, Object> getMenuState();

		/**
		 * The key joins element type and name with a colon, so type 2 and name mode give "2:mode";
		 * a later update with the same key replaces the earlier value. needClientUpdate matters
		 * only on the client path.
		 */
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			getMenuState().put(elementType + ":" + name, elementState);
			// A ServerPlayer means this runs on the server; the packet goes to that player only.
			if (player instanceof ServerPlayer serverPlayer) {
				PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementState));
			} else if (player.level().isClientSide()) {
				// The open screen is refreshed only when it implements ScreenAccessor and the
				// caller asked for it; the server is told in either case. A non-server player on a
				// level that is not client-side gets only the local map change.
				if (Minecraft.getInstance().screen instanceof ArcanumOfWisdomModScreens.ScreenAccessor accessor && needClientUpdate)
					accessor.updateMenuState(elementType, name, elementState);
				PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}
	}
}
