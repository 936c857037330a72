/*
 * Opens the mod's screens with /aow commands or by using a placed block, and presses buttons with
 * click lines at screen coordinates. Each test then checks which Screen class the client shows,
 * which container menu the server player holds, and the lines in the screen dump. Values are
 * changed on the server through executeBlocking and read back on the client after a tick.
 */
package net.norlebex.arcanumofwisdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.norlebex.arcanumofwisdom.client.gui.AOWCommandListGUI2Screen;
import net.norlebex.arcanumofwisdom.client.gui.AOWCommandListGUIScreen;
import net.norlebex.arcanumofwisdom.client.gui.ReconstructionSmithingTableGUIScreen;
import net.norlebex.arcanumofwisdom.client.gui.VillagerTradeList2Screen;
import net.norlebex.arcanumofwisdom.client.gui.VillagerTradeList3Screen;
import net.norlebex.arcanumofwisdom.client.gui.VillagerTradeListScreen;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMenus;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.norlebex.arcanumofwisdom.world.inventory.AOWCommandListGUI2Menu;
import net.norlebex.arcanumofwisdom.world.inventory.ElytraEnhancerSettingsGUIMenu;
import net.norlebex.arcanumofwisdom.world.inventory.ReconstructionSmithingTableGUIMenu;

class ScreensTest {
	private final Main game = Main.start(line -> {
	});

	private ServerPlayer player() {
		return game.serverPlayer();
	}

	private void assertScreen(Class<?> screen) {
		assertInstanceOf(screen, game.minecraft.screen);
	}

	private void assertClosed() {
		assertNull(game.minecraft.screen);
		// Checks the server side too: containerMenu back on inventoryMenu means the menu was
		// closed there as well, not only the client screen.
		assertSame(player().inventoryMenu, player().containerMenu);
	}

	@Test
	void theCommandListPagesForwardAndBackAndItsRedButtonCloses() {
		game.run("/aow cmdlist");
		assertTrue(game.run("screen").contains("text \"Page 1 of 2\" at 182,179 color #00CC33"));
		// The click at 250,183 leads to page two and its own menu type; the click at 171,183 leads
		// back.
		game.run("click 250 183");
		assertScreen(AOWCommandListGUI2Screen.class);
		assertInstanceOf(AOWCommandListGUI2Menu.class, player().containerMenu);
		assertTrue(game.run("screen").contains("text \"Page 2 of 2\" at 182,179 color #00CC33"));
		game.run("click 171 183");
		assertScreen(AOWCommandListGUIScreen.class);
		game.run("click 250 183");
		// A second click near the forward button, now made on page two, ends on page one again
		// rather than on a further page.
		game.run("click 252 183");
		assertScreen(AOWCommandListGUIScreen.class);
		// The close button sits at 345,13.
		game.run("click 345 13");
		assertClosed();
	}

	@Test
	void theSecondCommandPageShowsTheScaleMessageInsteadOfAPreviewAboveScaleOne() {
		game.run("/aow cmdlist");
		game.run("click 250 183");
		// At scale 1, page two draws the player model with scale 35.
		assertTrue(game.run("screen").contains("entity Dev at 42,216 scale 35"));
		game.run("/aow scale set @s 2");
		// After /aow scale set to 2 and a tick, the message image is drawn in place of the model,
		// and no entity line remains.
		game.run("tick");
		List<String> drawing = game.run("screen");
		assertTrue(drawing.contains("blit arcanum_of_wisdom:textures/screens/playerscalemessage.png at 26,195 size 32x32"));
		assertFalse(drawing.stream().anyMatch(line -> line.startsWith("entity")));
	}

	@Test
	void theTradeListPagesDownToThreeAndBackUp() {
		game.run("/aow tradelist");
		assertScreen(VillagerTradeListScreen.class);
		// A click at 415,228 moves one page down and one at 415,12 moves one page up; a click at
		// 5,5 closes the list.
		game.run("click 415 228");
		assertScreen(VillagerTradeList2Screen.class);
		game.run("click 415 228");
		assertScreen(VillagerTradeList3Screen.class);
		game.run("click 415 12");
		assertScreen(VillagerTradeList2Screen.class);
		game.run("click 415 12");
		assertScreen(VillagerTradeListScreen.class);
		game.run("click 5 5");
		assertClosed();
	}

	@Test
	void theElytraEnhancerSettingsToggleWarningsAndClose() {
		game.run("/aow elytraEnhancerSettings");
		// Each click at 330,45 flips the warnings flag and writes a chat line; the two reads check
		// the client copy after the first click and the server copy after the second.
		assertEquals(List.of("[chat] Elytra Enhancer warnings OFF"), game.run("click 330 45"));
		assertFalse(game.minecraft.player.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_warnings);
		game.run("click 330 45");
		assertTrue(player().getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_warnings);
		game.run("click 210 10");
		assertClosed();
	}

	@Test
	void menuStateTravelsFromTheFieldToTheServerAndBackIntoTheField() {
		game.run("/aow elytraEnhancerSettings");
		game.run("click 200 95");
		game.run("type 1.5");
		ElytraEnhancerSettingsGUIMenu menu = (ElytraEnhancerSettingsGUIMenu) player().containerMenu;
		// Typing alone stores the text in the server menu's state under "0:" plus the field name;
		// the key uses the same 0 that is passed as the int argument of sendMenuStateUpdate.
		assertEquals("1.5", menu.getMenuState().get("0:elytraenhancer_speed"));
		game.server.executeBlocking(() -> ((ArcanumOfWisdomModMenus.MenuAccessor) player().containerMenu).sendMenuStateUpdate(player(), 0, "elytraenhancer_delay", "42", true));
		game.run("tick");
		// The delay value pushed from the server shows in the client's edit box after a tick.
		assertTrue(game.run("screen").contains("editbox \"42\" at 187,120"));
		// Updating the delay leaves the speed entry as it was typed.
		assertEquals("1.5", menu.getMenuState().get("0:elytraenhancer_speed"));
	}

	@Test
	void theSmithingTableOpensItsScreenWhoseBarFollowsTheProgress() {
		game.run("/setblock 2 -60 0 arcanum_of_wisdom:reconstruction_smithing_table");
		// The table gives off particles in the tick that follows its placement.
		assertTrue(game.run("tick").stream().anyMatch(line -> line.startsWith("[particles] ")));
		game.run("use 2 -60 0");
		assertScreen(ReconstructionSmithingTableGUIScreen.class);
		// The menu keeps the x position of the block used, 2.
		assertEquals(2, ((ReconstructionSmithingTableGUIMenu) player().containerMenu).x);
		game.server.executeBlocking(() -> {
			var vars = player().getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			vars.RST_craftingProgress = 100;
			// The new progress is pushed with syncPlayerVariables, and a tick passes before the
			// screen dump is read.
			vars.syncPlayerVariables(player());
		});
		game.run("tick");
		// At a progress of 100, exactly one bar image is drawn: the fourth stage.
		assertEquals(List.of("blit arcanum_of_wisdom:textures/screens/rst_bar_4.png at 199,88 size 28x14"), rstBars());
		game.server.executeBlocking(() -> {
			var vars = player().getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			vars.RST_craftingProgress = 200;
			vars.syncPlayerVariables(player());
		});
		game.run("tick");
		// At 200, only the last bar line is checked, so any bar images drawn before it don't
		// affect the test.
		assertEquals("blit arcanum_of_wisdom:textures/screens/rst_bar_full.png at 199,88 size 28x14", rstBars().get(rstBars().size() - 1));
		game.run("click 295 30");
		assertClosed();
	}

	private List<String> rstBars() {
		return game.run("screen").stream().filter(line -> line.contains("rst_bar")).toList();
	}
}
