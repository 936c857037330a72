/*
 * Starts a game through Main.start and checks the mod from outside. It looks at registry entries,
 * event subscribers, dimension effects and key mappings. It also runs console commands and
 * simulated key presses through game.run, then reads the returned output lines or the static
 * overlay position in WisdomOverlayInputHandler.
 */
package net.norlebex.arcanumofwisdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.norlebex.arcanumofwisdom.client.screens.DebugOverlayOverlay;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModItems;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;

class ModLoadTest {
	/**
	 * JUnit makes a new instance of this class for each test method, so each test starts its own
	 * Main; the handler passed in ignores every line it gets.
	 */
	private final Main game = Main.start(line -> {
	});

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", path);
	}

	@Test
	void theLoaderStartsTheModWithItsRegistriesAndSubscribers() {
		assertEquals("arcanum_of_wisdom", ModLoader.getModId());
		assertInstanceOf(ArcanumOfWisdomMod.class, ModLoader.getModInstance());
		// assertSame rather than assertEquals: the object the holder returns must be the very
		// instance the registry stores under that id.
		assertSame(ArcanumOfWisdomModMobEffects.ELYTRA_ENHANCER.get(), BuiltInRegistries.MOB_EFFECT.get(id("elytra_enhancer")));
		assertSame(ArcanumOfWisdomModItems.HOLY_BRANCH.get(), BuiltInRegistries.ITEM.get(id("holy_branch")));
		// No holder for these entries is imported here, so only their presence under the mod
		// namespace is checked.
		for (Object entry : List.of(BuiltInRegistries.SOUND_EVENT.get(id("act_research")), BuiltInRegistries.PARTICLE_TYPE.get(id("shadow")), BuiltInRegistries.POTION.get(id("totem_potion")),
				BuiltInRegistries.BLOCK.get(id("reconstruction_smithing_table")), BuiltInRegistries.MENU.get(id("aow_command_list_gui"))))
			assertNotNull(entry);
		assertTrue(ModLoader.getSubscribers().contains(DebugOverlayOverlay.class));
		assertNotNull(Minecraft.DIMENSION_EFFECTS.get(id("arcana_aether")));
		// The comparison is by list, so these four names must be all of KEY_MAPPINGS, in this
		// order.
		assertEquals(List.of("key.arcanum_of_wisdom.overlay_left", "key.arcanum_of_wisdom.overlay_right", "key.arcanum_of_wisdom.overlay_up", "key.arcanum_of_wisdom.overlay_down"),
				Minecraft.KEY_MAPPINGS.stream().map(k -> k.getName()).toList());
	}

	@Test
	void theConsoleRunsVanillaAndModCommands() {
		assertEquals(List.of("[chat] Set own game mode to Creative Mode"), game.run("/gamemode creative"));
		// Five ticks pass with no output line at all.
		assertEquals(List.of(), game.run("tick 5"));
		assertEquals(List.of("[chat] The startup message is visible now and will appear once the next time you enter this world!"), game.run("/aow sm enable"));
	}

	@Test
	void arrowKeysMoveTheOverlayOnlyWhileNoScreenIsOpen() {
		// overlayX and overlayY are static, so they can outlive a test instance; each check works
		// relative to the values read here rather than fixed numbers.
		int x = WisdomOverlayInputHandler.overlayX, y = WisdomOverlayInputHandler.overlayY;
		game.run("key 263");
		game.run("key 265");
		// Each press moves its axis by 2: starting from x, y, key 263 gives x - 2 and key 265
		// gives y - 2.
		assertEquals(x - 2, WisdomOverlayInputHandler.overlayX);
		assertEquals(y - 2, WisdomOverlayInputHandler.overlayY);
		// With the command list screen open, the key 262 press leaves x at x - 2.
		game.run("/aow cmdlist");
		game.run("key 262");
		assertEquals(x - 2, WisdomOverlayInputHandler.overlayX);
	}

	@Test
	void aReboundOverlayKeyMovesTheOverlayInsteadOfItsArrowKey() {
		int x = WisdomOverlayInputHandler.overlayX;
		// Once the left overlay mapping is bound to 65, a key 263 press leaves x unchanged.
		assertEquals(List.of("[client] key.arcanum_of_wisdom.overlay_left bound to key 65"), game.run("bind key.arcanum_of_wisdom.overlay_left 65"));
		game.run("key 263");
		assertEquals(x, WisdomOverlayInputHandler.overlayX);
		game.run("key 65");
		// KEY_MAPPINGS is static, so the binding is set back to 263 before the test ends; the
		// assertion after it checks the earlier key 65 press, which moved x by 2.
		game.run("bind key.arcanum_of_wisdom.overlay_left 263");
		assertEquals(x - 2, WisdomOverlayInputHandler.overlayX);
	}
}
