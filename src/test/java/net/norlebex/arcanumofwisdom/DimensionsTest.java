/*
 * Exercises travel between the overworld and the mod's plains, nether and aether dimensions. Each
 * test teleports with the /aow command, advances ticks, and checks where the player ended up, at
 * what height and with which effects. Height thresholds trigger automatic trips, some only after a
 * delay. Each trip gives resistance, and the aether changes gravity near the ground. Presets are
 * gated on a game rule and on location or creative mode, and holding all twelve listed effects
 * triggers a one-time challenge.
 */
package net.norlebex.arcanumofwisdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;

class DimensionsTest {
	private final Main game = Main.start(line -> {
	});

	private ServerPlayer player() {
		return game.serverPlayer();
	}

	/**
	 * Only the path part of the dimension id is returned, so comparisons omit the namespace.
	 */
	private String dimension() {
		return player().level().dimension().location().getPath();
	}

	/**
	 * Starting at Y 170 in the plains, a single tick plays the portal trigger sound and moves the
	 * player to the aether onto a block that occludes. The resistance effect shows both on the
	 * server and in the HUD dump.
	 */
	@Test
	void climbingTo160InThePlainsTakesThePlayerToSolidGroundInTheAether() {
		game.run("/aow dimensionalTravel id \"arcanum_of_wisdom:arcana_plains\" 0 170 0");
		assertTrue(game.run("tick").contains("[sound] minecraft:block.portal.trigger"));
		assertEquals("arcana_aether", dimension());
		assertTrue(player().hasEffect(MobEffects.DAMAGE_RESISTANCE));
		assertTrue(player().level().getBlockState(player().blockPosition().below()).canOcclude());
		assertTrue(game.run("hud").stream().anyMatch(line -> line.startsWith("effect minecraft:resistance")));
	}

	/**
	 * Creative mode lets the player sit at Y -40 in the aether. Within 6 ticks they are in the
	 * plains at Y 360, and 20 ticks later they are still there and lower, so the trip is not
	 * immediately repeated.
	 */
	@Test
	void fallingBelowMinus30InTheAetherBringsThePlayerBackToThePlains() {
		game.run("/gamemode creative");
		game.run("/aow dimensionalTravel id \"arcanum_of_wisdom:arcana_aether\" 0 -40 0");
		game.run("tick 6");
		assertEquals("arcana_plains", dimension());
		assertEquals(360, player().getY());
		game.run("tick 20");
		assertEquals("arcana_plains", dimension());
		assertTrue(player().getY() < 360);
		assertStaysAfterLeaving();
	}

	/** One trip is queued per stay, so nothing pulls the player back once they have gone elsewhere. */
	private void assertStaysAfterLeaving() {
		game.run("/aow dimensionalTravel id \"minecraft:overworld\"");
		game.run("tick 100");
		assertEquals("overworld", dimension());
	}

	/**
	 * From Y 10 the player is still in the plains after 80 ticks and in the nether at Y 20 with
	 * resistance by tick 86, so the delay ends between those two points.
	 */
	@Test
	void fallingTo20InThePlainsLeadsToTheNetherAfterThePortalDelay() {
		game.run("/aow dimensionalTravel id \"arcanum_of_wisdom:arcana_plains\" 0 10 0");
		game.run("tick 80");
		assertEquals("arcana_plains", dimension());
		game.run("tick 6");
		assertEquals("arcana_nether", dimension());
		assertEquals(20, player().getY());
		assertTrue(player().hasEffect(MobEffects.DAMAGE_RESISTANCE));
		assertStaysAfterLeaving();
	}

	/**
	 * In creative, Y 130 in the nether leads within 6 ticks to the plains at exactly Y 120.
	 */
	@Test
	void climbingTo120InTheNetherLeadsBackToThePlains() {
		game.run("/gamemode creative");
		game.run("/aow dimensionalTravel id \"arcanum_of_wisdom:arcana_nether\" 0 130 0");
		game.run("tick 6");
		assertEquals("arcana_plains", dimension());
		assertEquals(120, player().getY());
		assertStaysAfterLeaving();
	}

	/**
	 * The same start in survival mode ends 70 ticks later in the nether at Y 20 with health still
	 * at the full 20.
	 */
	@Test
	void theTripsResistanceSavesASurvivalPlayerLandingInTheNether() {
		game.run("/aow dimensionalTravel id \"arcanum_of_wisdom:arcana_nether\" 0 130 0");
		game.run("tick 70");
		assertEquals("arcana_nether", dimension());
		assertEquals(20, player().getY());
		assertEquals(20, player().getHealth());
	}

	@Test
	void theAetherSlowsAFallNearTheGround() {
		game.run("/aow dimensionalTravel id \"arcanum_of_wisdom:arcana_aether\" 0.5 120 0.5");
		game.run("/setblock 0 100 0 minecraft:end_stone");
		double lowest = 0.08;
		for (int i = 0; i < 40; i++) {
			game.run("tick");
			lowest = Math.min(lowest, game.minecraft.player.getAttribute(Attributes.GRAVITY).getBaseValue());
		}
		assertNotEquals(0.08, lowest);
		assertEquals(101, game.minecraft.player.getY());
		assertEquals(0.08, game.minecraft.player.getAttribute(Attributes.GRAVITY).getBaseValue());
	}

	/**
	 * In the overworld outside creative both presets are refused. In creative with arcanaDimension
	 * off the rule message appears and the player stays put. With the rule back on, the nether
	 * preset plays the portal travel sound and moves the player, and the aether preset then works
	 * from there.
	 */
	@Test
	void presetsNeedTheArcanaRuleAndThePlainsOrCreative() {
		assertEquals(List.of("[chat] You must be in the Arcana dimension or in Creative Mode to travel to the Arcana Nether."), game.run("/aow dimensionalTravel preset arcanaNether"));
		assertEquals(List.of("[chat] You must be in the Arcana dimension or in Creative Mode to travel to the Aether."), game.run("/aow dimensionalTravel preset arcanaAether"));
		game.run("/gamemode creative");
		game.run("/aow gamerule arcanaDimension false");
		assertEquals(List.of("[chat] The Arcana dimension is not enabled in this world! Ask your admin or enable the \"arcanaDimension\" game rule."), game.run("/aow dimensionalTravel preset arcanaNether"));
		assertEquals("overworld", dimension());
		game.run("/aow gamerule arcanaDimension true");
		assertTrue(game.run("/aow dimensionalTravel preset arcanaNether").contains("[sound] minecraft:block.portal.travel"));
		assertEquals("arcana_nether", dimension());
		game.run("/aow dimensionalTravel preset arcanaAether");
		assertEquals("arcana_aether", dimension());
	}

	/**
	 * Entering the plains adds night vision and removes bad omen at once. Returning to the
	 * overworld removes night vision and grants grace of the arcana.
	 */
	@Test
	void enteringThePlainsGivesNightVisionAndStripsBadOmenAndLeavingGivesGrace() {
		game.run("/effect give @s minecraft:bad_omen 60");
		game.run("/aow dimensionalTravel id \"arcanum_of_wisdom:arcana_plains\" 0 70 0");
		assertTrue(player().hasEffect(MobEffects.NIGHT_VISION));
		assertFalse(player().hasEffect(MobEffects.BAD_OMEN));
		game.run("/aow dimensionalTravel id \"minecraft:overworld\"");
		assertFalse(player().hasEffect(MobEffects.NIGHT_VISION));
		assertTrue(player().hasEffect(ArcanumOfWisdomModMobEffects.GRACE_OF_THE_ARCANA));
	}

	/**
	 * Eleven effects alone give no challenge message. The twelfth, reflex booster, produces it on
	 * the next tick, and five further ticks show it is not repeated.
	 */
	@Test
	void havingTheTwelvePotionEffectsGrantsTheAdvancementOnce() {
		for (String effect : List.of("elytra_enhancer", "regenerative_health_pool", "totem", "instant_saturation", "regenerative_saturation_pool", "instant_comeback", "armor_booster",
				"mining_booster", "fistbooster", "fist_of_doom", "raiders_elixir"))
			game.run("/effect give @s arcanum_of_wisdom:" + effect + " 60");
		assertEquals(List.of(), advancementLines(game.run("tick")));
		game.run("/effect give @s arcanum_of_wisdom:reflex_booster 60");
		assertEquals(List.of("[chat] Dev has completed the challenge [How did we even get here?]"), advancementLines(game.run("tick")));
		assertEquals(List.of(), advancementLines(game.run("tick 5")));
	}

	/**
	 * Keeps only the output lines that name the challenge, so other chat or sound lines do not
	 * affect the equality checks.
	 */
	private static List<String> advancementLines(List<String> output) {
		return output.stream().filter(line -> line.contains("[How did we even get here?]")).toList();
	}
}
