/*
 * Tests the mod's items and enchantment through simulated player actions such as "attack",
 * "sneak", "drink", "glide" and "look", interleaved with commands and ticks. Results are checked
 * against the output lines and the HUD dump. Glint checks look for the ", glint" suffix on an
 * item's HUD line, and damage is read from the health a hurt line reports. Server state is changed
 * through executeBlocking and synced before client-side effects such as glint are expected.
 */
package net.norlebex.arcanumofwisdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;

class ItemsTest {
	private final Main game = Main.start(line -> {
	});

	private ServerPlayer player() {
		return game.serverPlayer();
	}

	/**
	 * Counts only exact whole-line matches, so a line with extra text does not count.
	 */
	private long count(List<String> output, String line) {
		return output.stream().filter(line::equals).count();
	}

	/**
	 * An item glints when its HUD line starts with "item <id> " and ends with ", glint"; the
	 * trailing space keeps one id from matching a longer id that starts with it.
	 */
	private boolean glints(String item) {
		return game.run("hud").stream().anyMatch(line -> line.startsWith("item " + item + " ") && line.endsWith(", glint"));
	}

	/**
	 * The sword refuses the enchantment. An unenchanted branch hit yields no berry-bush sounds
	 * over 45 ticks. Once enchanted, the hit takes the zombie from 20 to 18, no thorns damage
	 * appears in the next 9 ticks, and the following 31 ticks bring four berry-bush sounds and
	 * four crit bursts, with a thorns hit leaving health at 14.
	 */
	@Test
	void spikyHitGoesOnlyOnTheHolyBranchWhoseHitIsFollowedByFourThornsHits() {
		game.run("/item replace entity Dev weapon.mainhand with arcanum_of_wisdom:netherite_artifact_sword");
		assertEquals(List.of("[chat] arcanum_of_wisdom:netherite_artifact_sword cannot support that enchantment"), game.run("/enchant Dev arcanum_of_wisdom:spiky_hit"));
		game.run("/item replace entity Dev weapon.mainhand with arcanum_of_wisdom:holy_branch");
		game.run("/summon minecraft:zombie");
		game.run("attack");
		assertEquals(0, count(game.run("tick 45"), "[sound] minecraft:entity.player.hurt_sweet_berry_bush"));
		game.run("/enchant Dev arcanum_of_wisdom:spiky_hit");
		assertTrue(game.run("attack").get(0).endsWith("hurt by player_attack, health 18.0"));
		List<String> output = game.run("tick 9");
		assertFalse(output.stream().anyMatch(line -> line.contains("thorns")));
		output = game.run("tick 31");
		assertTrue(output.get(output.size() - 3).endsWith("hurt by thorns, health 14.0"));
		assertEquals(4, count(output, "[sound] minecraft:entity.player.hurt_sweet_berry_bush"));
		assertEquals(4, count(output, "[particles] minecraft:crit x8"));
	}

	/**
	 * Sneaking alone with wisdom 0 gives no glint. Wisdom 100 must be synced and a tick passed
	 * before the client shows the glint, and it ends when sneaking stops. The enchantment makes it
	 * glint regardless of sneaking.
	 */
	@Test
	void theHolyBranchGlowsWhenEnchantedOrWithWisdomOf100WhileSneaking() {
		game.run("/give Dev arcanum_of_wisdom:holy_branch");
		game.run("sneak on");
		assertFalse(glints("arcanum_of_wisdom:holy_branch"));
		game.server.executeBlocking(() -> {
			var vars = player().getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			vars.wisdom = 100;
			vars.syncPlayerVariables(player());
		});
		game.run("tick");
		assertTrue(glints("arcanum_of_wisdom:holy_branch"));
		game.run("sneak off");
		assertFalse(glints("arcanum_of_wisdom:holy_branch"));
		game.run("/enchant Dev arcanum_of_wisdom:spiky_hit");
		assertTrue(glints("arcanum_of_wisdom:holy_branch"));
	}

	/**
	 * A zombie at 20 health drops to 12, an 8-point hit. The glint needs both sneaking and the
	 * artifact in the offhand.
	 */
	@Test
	void theArtifactSwordHitsForEightAndGlowsWhileSneakingWithAnArtifactInTheOffhand() {
		game.run("/give Dev arcanum_of_wisdom:netherite_artifact_sword");
		game.run("/summon minecraft:zombie");
		assertTrue(game.run("attack").get(0).endsWith("health 12.0"));
		game.run("sneak on");
		assertFalse(glints("arcanum_of_wisdom:netherite_artifact_sword"));
		game.run("/item replace entity Dev weapon.offhand with arcanum_of_wisdom:artifact_of_magic");
		assertTrue(glints("arcanum_of_wisdom:netherite_artifact_sword"));
		game.run("sneak off");
		assertFalse(glints("arcanum_of_wisdom:netherite_artifact_sword"));
	}

	/**
	 * The agility booster lasts 3600 ticks. Drinking a second potion does not remove the first
	 * one's effect.
	 */
	@Test
	void drinkingAPotionGivesTheEffectItWraps() {
		game.run("drink arcanum_of_wisdom:agility_booster_potion");
		game.run("drink arcanum_of_wisdom:totem_potion");
		assertEquals(3600, player().getEffect(ArcanumOfWisdomModMobEffects.AGILITY_BOOSTER).getDuration());
		assertTrue(player().hasEffect(ArcanumOfWisdomModMobEffects.TOTEM));
	}

	/**
	 * Gliding with pitch 80, Z is unchanged for 59 ticks and has grown by tick 70, so the boost
	 * starts in between. The steep pitch also triggers the pull-up warning and its sound. A
	 * velocity of -6 on X makes the next tick warn to slow down.
	 */
	@Test
	void theElytraEnhancerBoostsAGlideAfterItsDelayAndWarnsWithSounds() {
		game.run("/effect give Dev arcanum_of_wisdom:elytra_enhancer 30");
		game.run("glide on");
		game.run("look 0 80");
		double z = game.minecraft.player.getZ();
		game.run("tick 59");
		assertEquals(z, game.minecraft.player.getZ());
		List<String> output = game.run("tick 11");
		assertTrue(game.minecraft.player.getZ() > z);
		assertTrue(output.contains("[actionbar] Nose too low \u2013 pull up!"));
		assertTrue(output.contains("[sound] arcanum_of_wisdom:elytraenhancer_inversion"));
		game.server.executeBlocking(() -> game.serverPlayer().setDeltaMovement(-6, 0, 0));
		assertTrue(game.run("tick").contains("[actionbar] Slow down!"));
	}

	/**
	 * A single tick of the elixir emits exactly one output line: one raid omen particle.
	 */
	@Test
	void theRaidersElixirShowsRaidOmenParticles() {
		game.run("/effect give Dev arcanum_of_wisdom:raiders_elixir 5");
		assertEquals(List.of("[particles] minecraft:raid_omen x1"), game.run("tick"));
	}
}
