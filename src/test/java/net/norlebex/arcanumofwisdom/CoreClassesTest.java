/*
 * Checks the mod's core machinery against a running game: delayed server work, player and world
 * variables and their sync to the client, and the default values of the mod's boolean game rules.
 * It also exercises several per-tick behaviours of effects and items. Tests change state on the
 * server thread through executeBlocking and then advance with "tick N" so that tick handlers run
 * before results are read. Reading game.minecraft shows what has reached the client, while
 * serverVars shows the authoritative server copy.
 */
package net.norlebex.arcanumofwisdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModGameRules;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModItems;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;

class CoreClassesTest {
	private final Main game = Main.start(line -> {
	});

	private ServerPlayer player() {
		return game.serverPlayer();
	}

	/**
	 * Server-side copy of the player variables; client-side values are read separately through
	 * game.minecraft.player.
	 */
	private ArcanumOfWisdomModVariables.PlayerVariables serverVars() {
		return player().getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
	}

	/**
	 * Work queued on the server thread with delay 3 has not run after 2 ticks and runs on the 3rd
	 * (count 1). The work it queues with delay 1 runs within the next 3 ticks (count 2). The +100
	 * task queued from the test thread never runs, so the count never jumps to 100 or more.
	 */
	@Test
	void queuedWorkRunsAfterItsDelayIncludingWorkItQueuesButNotWorkQueuedOffTheServer() {
		AtomicInteger ran = new AtomicInteger();
		game.server.executeBlocking(() -> ArcanumOfWisdomMod.queueServerWork(3, () -> {
			ran.incrementAndGet();
			ArcanumOfWisdomMod.queueServerWork(1, ran::incrementAndGet);
		}));
		ArcanumOfWisdomMod.queueServerWork(1, () -> ran.addAndGet(100));
		game.run("tick 2");
		assertEquals(0, ran.get());
		game.run("tick");
		assertEquals(1, ran.get());
		game.run("tick 3");
		assertEquals(2, ran.get());
	}

	/**
	 * Setting wisdom on the server alone leaves the client at 0 until syncPlayerVariables is
	 * called. After 100 generic damage and a tick, player() returns a new object, which proves a
	 * respawn happened, yet both server and client still read 42.
	 */
	@Test
	void playerVariablesReachTheClientWhenSyncedAndSurviveDeath() {
		game.server.executeBlocking(() -> serverVars().wisdom = 42);
		game.run("tick");
		assertEquals(0, game.minecraft.player.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).wisdom);
		game.server.executeBlocking(() -> serverVars().syncPlayerVariables(player()));
		game.run("tick");
		assertEquals(42, game.minecraft.player.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).wisdom);
		ServerPlayer before = player();
		game.server.executeBlocking(() -> before.hurt(new DamageSource(before.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DamageTypes.GENERIC), null, null), 100));
		game.run("tick");
		assertTrue(player() != before);
		assertEquals(42, serverVars().wisdom);
		assertEquals(42, game.minecraft.player.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).wisdom);
	}

	/**
	 * The overlayChange flag is read from the client level, so each command must push the world
	 * variables to the client as well as set them.
	 */
	@Test
	void mapVariablesReachTheClient() {
		game.run("/aow overlayChange deny");
		assertTrue(ArcanumOfWisdomModVariables.MapVariables.get(game.minecraft.level).overlayChange);
		game.run("/aow overlayChange allow");
		assertFalse(ArcanumOfWisdomModVariables.MapVariables.get(game.minecraft.level).overlayChange);
	}

	/**
	 * Five rules default to true and noCooldowns to false. Setting a rule through the GameRules
	 * API reads back immediately.
	 */
	@Test
	void theSixGameRulesStartTrueExceptNoCooldownsAndReadBackWhenToggled() {
		GameRules rules = game.server.getGameRules();
		for (GameRules.Key<GameRules.BooleanValue> key : java.util.List.of(ArcanumOfWisdomModGameRules.AOWARCANADIMENSION, ArcanumOfWisdomModGameRules.AOW_ARCANA_NETHER_AUTO_BONEMEAL,
				ArcanumOfWisdomModGameRules.AOWAUTOMATICCOOLDOWNRESETS, ArcanumOfWisdomModGameRules.AOWLVLEFFECTS, ArcanumOfWisdomModGameRules.AOW_LEVEL_UP_EFFECTS))
			assertTrue(rules.getBoolean(key), key.getId());
		assertFalse(rules.getBoolean(ArcanumOfWisdomModGameRules.AOWNOCOOLDOWNS));
		rules.getRule(ArcanumOfWisdomModGameRules.AOWLVLEFFECTS).set(false, game.server);
		assertFalse(rules.getBoolean(ArcanumOfWisdomModGameRules.AOWLVLEFFECTS));
	}

	/**
	 * The item sits in the head slot with 100 damage under a 400-tick armor booster. Any drop
	 * below 100 by the end passes, and the message reports the actual damage.
	 */
	@Test
	void armorBoosterRepairsDamagedArmourOverTime() {
		ItemStack helmet = new ItemStack(ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SHIELD.get());
		helmet.setDamageValue(100);
		game.server.executeBlocking(() -> {
			player().setItemSlot(EquipmentSlot.HEAD, helmet);
			player().addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.ARMOR_BOOSTER, 400));
		});
		game.run("tick 400");
		assertTrue(helmet.getDamageValue() < 100, "damage " + helmet.getDamageValue());
	}

	/**
	 * At full health the effect adds no regeneration. After health is set to 8, one tick adds
	 * regeneration and health boost with amplifier 1.
	 */
	@Test
	void regenerativeHealthPoolRegeneratesOnlyAtLowHealth() {
		game.server.executeBlocking(() -> player().addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.REGENERATIVE_HEALTH_POOL, 100)));
		game.run("tick");
		assertFalse(player().hasEffect(MobEffects.REGENERATION));
		game.server.executeBlocking(() -> player().setHealth(8));
		game.run("tick");
		assertTrue(player().hasEffect(MobEffects.REGENERATION));
		assertEquals(1, player().getEffect(MobEffects.HEALTH_BOOST).getAmplifier());
	}

	/**
	 * Fall distance 10 is cleared to 0 within one tick of the effect being active.
	 */
	@Test
	void graceOfTheArcanaKeepsTheFallDistanceAtZero() {
		game.server.executeBlocking(() -> {
			player().addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.GRACE_OF_THE_ARCANA, 100));
			player().fallDistance = 10;
		});
		game.run("tick");
		assertEquals(0, player().fallDistance);
	}

	/**
	 * The overlay flag is set after the effect is applied, so clearing the effect must be what
	 * resets it.
	 */
	@Test
	void removingTheElytraEnhancerClearsItsOverlay() {
		game.run("/effect give @s arcanum_of_wisdom:elytra_enhancer 30");
		game.server.executeBlocking(() -> serverVars().elytraEnhancer_overlay = true);
		game.run("/effect clear @s arcanum_of_wisdom:elytra_enhancer");
		assertFalse(serverVars().elytraEnhancer_overlay);
	}

	/**
	 * With the item in inventory slot 5, each tick lowers each cooldown by 1 without going below
	 * 0: 3 becomes 1 and 1 becomes 0 after 2 ticks. Ability flag 1 is cleared.
	 */
	@Test
	void theHolyBranchCountsItsCooldownsDownInTheInventory() {
		game.server.executeBlocking(() -> {
			player().getInventory().setItem(5, new ItemStack(ArcanumOfWisdomModItems.HOLY_BRANCH.get()));
			serverVars().holybranch_secattack_cooldown = 3;
			serverVars().holybranch_ultattack_cooldown = 1;
			serverVars().holybranch_ability_1 = true;
		});
		game.run("tick 2");
		assertEquals(1, serverVars().holybranch_secattack_cooldown);
		assertEquals(0, serverVars().holybranch_ultattack_cooldown);
		assertFalse(serverVars().holybranch_ability_1);
	}

	/**
	 * With the timer at 2, the same blocking stack stays after 1 tick. Two more ticks replace it
	 * with the plain shield item, and its damage value of 50 carries over.
	 */
	@Test
	void theBlockingShieldTurnsBackIntoTheShieldOnceItsTimerIsZero() {
		ItemStack blocking = new ItemStack(ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SHIELD_BLOCKING.get());
		blocking.setDamageValue(50);
		game.server.executeBlocking(() -> {
			player().setItemInHand(InteractionHand.OFF_HAND, blocking);
			serverVars().NAS_Shield_Timer = 2;
		});
		game.run("tick");
		assertSame(blocking, player().getOffhandItem());
		game.run("tick 2");
		assertSame(ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SHIELD.get(), player().getOffhandItem().getItem());
		assertEquals(50, player().getOffhandItem().getDamageValue());
		// a blocking shield held in the main hand runs the timer below zero before it is swapped
		game.run("/give Dev arcanum_of_wisdom:netherite_artifact_shield_blocking");
		game.run("tick 3");
		// With the timer already spent, a freshly placed blocking shield in the offhand is swapped
		// after a single tick.
		game.run("/item replace entity Dev weapon.offhand with arcanum_of_wisdom:netherite_artifact_shield_blocking");
		game.run("tick");
		assertSame(ArcanumOfWisdomModItems.NETHERITE_ARTIFACT_SHIELD.get(), player().getOffhandItem().getItem());
	}
}
