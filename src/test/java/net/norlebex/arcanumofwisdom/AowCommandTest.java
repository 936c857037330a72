/*
 * Drives the /aow command tree through an in-process game that runs each command line and returns
 * the resulting output lines, such as chat text prefixed "[chat]". Each test then checks
 * server-side state on the player, game rules or world-wide variables. Work that the commands
 * defer is advanced with "tick N" before effects or messages are asserted. A fresh game per test
 * instance keeps tests independent. Several tests restore what they change so that later
 * assertions in the same test start from known defaults.
 */
package net.norlebex.arcanumofwisdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;

class AowCommandTest {
	/**
	 * Constructed once per test instance; the lambda ignores each output line it receives, so
	 * assertions rely only on the lists that run returns.
	 */
	private final Main game = Main.start(line -> {
	});

	/**
	 * Re-fetched on each call rather than cached, because the server player object can be
	 * replaced, for example after a respawn.
	 */
	private ServerPlayer player() {
		return game.serverPlayer();
	}

	/**
	 * Returns the attached player-variables data on the server player, which is where commands
	 * write, rather than the client copy.
	 */
	private ArcanumOfWisdomModVariables.PlayerVariables vars() {
		return player().getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
	}

	/**
	 * Reads the base value of the attribute, not the modified total, so effects and equipment
	 * modifiers do not affect the comparison.
	 */
	private double base(Holder<Attribute> attribute) {
		return player().getAttribute(attribute).getBaseValue();
	}

	/**
	 * Trace: scale set to 2 gives SCALE base 2 and ATTACK_DAMAGE base 3. A non-numeric value fails
	 * parsing with the caret marker and leaves SCALE at 2. Resetting only aow_algorithm keeps
	 * SCALE 2 but drops attack damage to 2. Setting 3 and then resetting everyone with true
	 * restores SCALE to 1 while attack damage stays 2. A target name with no online player
	 * produces no output and changes nothing.
	 */
	@Test
	void scaleSetsAndResetsTheScaleAndItsAttributesAndRejectsANonNumber() {
		assertEquals(List.of("[chat] Scale LVL (AoW algorithm with minecraft attributes) set to 2.0"), game.run("/aow scale set @s 2"));
		assertEquals(2, base(Attributes.SCALE));
		assertEquals(3, base(Attributes.ATTACK_DAMAGE));
		assertEquals(List.of("[chat] Expected double", "[chat] ...le set @s abc<--[HERE]"), game.run("/aow scale set @s abc"));
		assertEquals(2, base(Attributes.SCALE));
		game.run("/aow scale reset aow_algorithm @s");
		assertEquals(2, base(Attributes.SCALE));
		assertEquals(2, base(Attributes.ATTACK_DAMAGE));
		game.run("/aow scale set Dev 3");
		game.run("/aow scale reset @a true");
		assertEquals(1, base(Attributes.SCALE));
		assertEquals(2, base(Attributes.ATTACK_DAMAGE));
		assertEquals(List.of(), game.run("/aow scale set Alex 2"));
		assertEquals(1, base(Attributes.SCALE));
	}

	/**
	 * The nether and the end are refused whether or not the namespace is written. An unknown id
	 * and the current dimension each give their own message. A mod dimension with coordinates
	 * teleports the player to Y 30, and the client level follows the server to the same dimension.
	 */
	@Test
	void dimensionalTravelByIdRefusesBlockedAndUnknownDimensionsAndTeleportsToOthers() {
		assertEquals(List.of("[chat] ✖ Teleport to minecraft:the_nether is blocked. Use presets instead (/aow dimensionalTravel preset [...])!"), game.run("/aow dimensionalTravel id \"minecraft:the_nether\""));
		assertEquals(List.of("[chat] ✖ Teleport to the_end is blocked. Use presets instead (/aow dimensionalTravel preset [...])!"), game.run("/aow dimensionalTravel id \"the_end\""));
		assertEquals(List.of("[chat] ✖ Dimension not found: nowhere:at_all"), game.run("/aow dimensionalTravel id \"nowhere:at_all\""));
		assertEquals(List.of("[chat] ⚠ You are already in minecraft:overworld"), game.run("/aow dimensionalTravel id \"minecraft:overworld\""));
		assertTrue(game.run("/aow dimensionalTravel id \"arcanum_of_wisdom:arcana_nether\" 5 30 6").contains("[chat] ✔ Teleported to arcanum_of_wisdom:arcana_nether"));
		assertEquals("arcanum_of_wisdom:arcana_nether", player().level().dimension().location().toString());
		assertEquals(30, player().getY());
		assertEquals("arcanum_of_wisdom:arcana_nether", game.minecraft.level.dimension().location().toString());
	}

	/**
	 * Toggles three discovery flags together: true sets every one of them, false clears every one.
	 */
	@Test
	void potionsRevealAndHideTheDiscoveryFlags() {
		assertEquals(List.of("[chat]  AoW related potions revealed"), game.run("/aow potions @s true"));
		assertTrue(vars().PD_ElytraEnhancer && vars().PD_AgilityBooster && vars().PD_Totem);
		game.run("/aow potions @s false");
		assertFalse(vars().PD_ElytraEnhancer || vars().PD_AgilityBooster || vars().PD_Totem);
	}

	/**
	 * For each literal, flips its rule, checks that every other rule still holds its default
	 * (true, except noCooldowns which is false), then flips it back. The restore inside the loop
	 * makes the result independent of Map.of's unspecified iteration order.
	 */
	@Test
	void eachGameruleLiteralTogglesItsOwnRule() {
		GameRules rules = game.server.getGameRules();
		Map<String, GameRules.Key<GameRules.BooleanValue>> literals = Map.of("arcanaDimension", ArcanumOfWisdomModGameRules.AOWARCANADIMENSION, "arcanaNetherAutoBonemeal",
				ArcanumOfWisdomModGameRules.AOW_ARCANA_NETHER_AUTO_BONEMEAL, "automaticCooldownResets", ArcanumOfWisdomModGameRules.AOWAUTOMATICCOOLDOWNRESETS, "lvlEffects",
				ArcanumOfWisdomModGameRules.AOWLVLEFFECTS, "levelUpEffects", ArcanumOfWisdomModGameRules.AOW_LEVEL_UP_EFFECTS, "noCooldowns", ArcanumOfWisdomModGameRules.AOWNOCOOLDOWNS);
		literals.forEach((literal, key) -> {
			boolean before = rules.getBoolean(key);
			game.run("/aow gamerule " + literal + " " + !before);
			assertEquals(!before, rules.getBoolean(key), literal);
			literals.values().stream().filter(other -> other != key).forEach(other -> assertEquals(other != ArcanumOfWisdomModGameRules.AOWNOCOOLDOWNS, rules.getBoolean(other), literal));
			game.run("/aow gamerule " + literal + " " + before);
		});
	}

	/**
	 * A second player is built and joined through executeBlocking, so placement runs on the server
	 * thread; its overlay starts on. The deny confirmation only shows up on the following ticks,
	 * which is why the message is asserted on "tick 2" rather than on the command itself. Deny
	 * switches off both players' overlays and a repeated deny reports it is already in force.
	 * Force switches overlays on, and allow clears the world-wide overlayChange flag without
	 * turning overlays back off.
	 */
	@Test
	void overlayChangeDenyAllowAndForceSwitchEveryonesOverlays() {
		ServerPlayer alex = new ServerPlayer(game.server, game.server.overworld(), new GameProfile(UUID.randomUUID(), "Alex"));
		Connection link = new Connection(game.server);
		game.server.executeBlocking(() -> {
			game.server.getPlayerList().placeNewPlayer(link, alex);
			link.setListeners(alex.connection, null);
			alex.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlay = true;
		});
		game.run("/aow overlayChange deny");
		assertEquals(List.of("[chat] All overlays deactivated!"), game.run("tick 2"));
		assertFalse(vars().overlay);
		assertFalse(alex.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlay);
		assertEquals(List.of("[chat] Overlay changes are already denied for everybody!"), game.run("/aow overlayChange deny"));
		game.run("tick 2");
		game.run("/aow overlayChange force");
		assertEquals(List.of("[chat] All overlays activated!"), game.run("tick 2"));
		assertTrue(vars().overlay);
		game.run("/aow overlayChange allow");
		game.run("tick 2");
		assertTrue(vars().overlay && !ArcanumOfWisdomModVariables.MapVariables.get(player().level()).overlayChange);
	}

	@Test
	void overlayOffsetStoresBothNumbers() {
		// The offset is checked on the client player's data, so the command must both store the Y
		// value and sync it to the client.
		assertEquals(List.of("[chat] Overlay offset changed to: X: 3.0 Y: -4.5"), game.run("/aow overlayOffset 3 -4.5"));
		assertEquals(-4.5, game.minecraft.player.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlayOffsetY);
	}

	/**
	 * Refresh resets scale from 2 to 1 at once, but re-applied effects only appear after 20 ticks.
	 * Only the power whose active flag is set, lava racer here, gets its effect back; water racer
	 * stays off.
	 */
	@Test
	void refreshResetsTheScaleAndReaddsTheActivePowersEffects() {
		game.run("/aow scale set @s 2");
		game.server.executeBlocking(() -> vars().lavaracer_active = true);
		assertEquals(List.of("[chat] CMD executed successfully in under 20 ticks."), game.run("/aow refresh"));
		assertEquals(1, base(Attributes.SCALE));
		game.run("tick 20");
		assertTrue(player().hasEffect(ArcanumOfWisdomModMobEffects.LAVA_RACER));
		assertFalse(player().hasEffect(ArcanumOfWisdomModMobEffects.WATER_RACER));
		assertTrue(vars().lavaracer_active && !vars().waterracer_active);
	}

	/**
	 * The flag ends up true after "disable" and false after "enable", and the assertions pin that
	 * exact mapping.
	 */
	@Test
	void smFlipsTheStartupMessageFlag() {
		game.run("/aow sm disable");
		assertTrue(vars().startup_message);
		game.run("/aow sm enable");
		assertFalse(vars().startup_message);
	}

	/**
	 * The first call enables the overlay and the HUD dump lists its green text at 158,3; a second
	 * call toggles it off so that no text line remains.
	 */
	@Test
	void debugOverlayTogglesTheHudOverlay() {
		assertEquals(List.of("[chat] Debug overlay enabled"), game.run("/aow debugOverlay"));
		assertTrue(game.run("hud").contains("text \"Debug overlay active\" at 158,3 color #33FF33"));
		game.run("/aow debugOverlay");
		assertFalse(game.run("hud").stream().anyMatch(line -> line.startsWith("text")));
	}

	/**
	 * An unrecognised literal fails parsing at that word and leaves the player in the overworld.
	 */
	@Test
	void unknownSubcommandsAreRejected() {
		assertEquals(List.of("[chat] Incorrect argument for command", "[chat] aow despawn<--[HERE]"), game.run("/aow despawn"));
		assertSame(Level.OVERWORLD, player().level().dimension());
	}
}
