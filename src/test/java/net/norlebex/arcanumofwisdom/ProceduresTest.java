/*
 * Runs the mod's procedures and client overlay in a fresh Main per test. Results are read from the
 * HUD and screen dumps that game.run returns, from the server player's effects and attributes, and
 * from its PLAYER_VARIABLES attachment. Code that changes server-side state runs inside
 * game.server.executeBlocking. Client-side results are read after a "tick" line has passed.
 */
package net.norlebex.arcanumofwisdom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.norlebex.arcanumofwisdom.procedures.AirPositionReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.LVL100Procedure;
import net.norlebex.arcanumofwisdom.procedures.LVL10PProcedure;
import net.norlebex.arcanumofwisdom.procedures.LVL30Procedure;
import net.norlebex.arcanumofwisdom.procedures.LVL50Procedure;
import net.norlebex.arcanumofwisdom.procedures.LVL5PProcedure;
import net.norlebex.arcanumofwisdom.procedures.LVL80Procedure;
import net.norlebex.arcanumofwisdom.procedures.SunlightPositionReturnProcedure;
import net.norlebex.arcanumofwisdom.procedures.UpdateEffectsAfterDeathProcedure;
import net.norlebex.arcanumofwisdom.procedures.UpdateEffectsAfterDeletingWisdomEffectProcedure;

class ProceduresTest {
	private final Main game = Main.start(line -> {
	});

	private ServerPlayer player() {
		return game.serverPlayer();
	}

	/**
	 * The server player's copy of the mod's variables; some tests also read the client player's
	 * copy through game.minecraft.player and expect the same value.
	 */
	private ArcanumOfWisdomModVariables.PlayerVariables serverVars() {
		return player().getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
	}

	@Test
	void theDebugOverlayShowsTheClientPlayersMotionAttributesAndDimension() {
		// Before /aow debugOverlay the HUD dump holds no text line at all.
		assertFalse(game.run("hud").stream().anyMatch(line -> line.startsWith("text")));
		game.run("/aow debugOverlay");
		game.run("/aow scale set @s 2");
		// A tick passes after the two commands before the HUD is read.
		game.run("tick");
		game.minecraft.player.setDeltaMovement(1, 0, 0);
		List<String> hud = game.run("hud");
		// Motion of 1 block per tick at 20 ticks a second is 20.0 blocks per second; times 3.6
		// that is 72 km/h, and 72 / 1.609 is about 44.7, shown as 45 mph.
		assertTrue(hud.contains("text \"20.0\" at 96,128 color #F9C500"), "bps");
		assertTrue(hud.contains("text \"72\" at 30,137 color #00FFFF"), "km/h");
		assertTrue(hud.contains("text \"45\" at 30,148 color #00FFFF"), "mph");
		assertTrue(hud.contains("text \"1.0\" at 4,95 color #FF0033"), "delta x");
		assertTrue(hud.contains("text \"3.0\" at 338,44 color #FFFFFF"), "attack damage");
		assertTrue(hud.contains("text \"minecraft:overworld\" at 305,134 color #FFFFFF"), "dimension");
		assertTrue(hud.contains("text \"false\" at 4,186 color #FFFFFF"), "in water");
		game.minecraft.player.setDeltaMovement(0, 0, 0);
		// The in-water value turns true only after a tick that follows the setblock.
		game.run("/setblock 0 -60 0 minecraft:water");
		game.run("tick");
		assertTrue(game.run("hud").contains("text \"true\" at 4,186 color #FFFFFF"), "in water");
	}

	@Test
	void airAndSkyChecksLookAtTheBlocks() {
		// Flag 3 both updates neighbours and sends the change to clients; a stone block 10 above y
		// -60 in the column at x 0, z 0 blocks the sky there but not at x 3, z 3.
		game.server.executeBlocking(() -> player().level().setBlock(new BlockPos(0, -50, 0), Blocks.STONE.defaultBlockState(), 3));
		var level = player().level();
		// Both procedures return the text "true" or "false", not a boolean.
		assertEquals("false", AirPositionReturnProcedure.execute(level, 0.5, -60, 0.5));
		assertEquals("true", AirPositionReturnProcedure.execute(level, 0.5, -58, 0.5));
		assertEquals("false", SunlightPositionReturnProcedure.execute(level, 0.5, -60, 0.5));
		assertEquals("true", SunlightPositionReturnProcedure.execute(level, 3.5, -60, 3.5));
	}

	@Test
	void elytraEnhancerSettingsStoreTypedNumbersKeepTheValueOnTextAndResetToStandards() {
		game.run("/aow elytraEnhancerSettings");
		// The click at 200,65 focuses the volume box, and the click at 310,67 submits its text.
		game.run("click 200 65");
		game.run("type 0.9");
		assertEquals(List.of("[chat] Elytra Enhancer volume set to 0.9"), game.run("click 310 67"));
		assertEquals(0.9, serverVars().elytraEnhancer_volume);
		// The submitted value must reach both the server copy and the client copy of the
		// variables.
		assertEquals(0.9, game.minecraft.player.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_volume);
		game.run("click 200 125");
		game.run("type abc");
		// Text that is not a number is refused with a chat line, and the stored delay keeps its
		// value of 60.
		assertEquals(List.of("[chat] \"abc\" is not a number, the Elytra Enhancer delay stays at 60.0"), game.run("click 310 127"));
		assertEquals(60, serverVars().elytraEnhancer_delay);
		// The volume is edited again first, so the reset click at 172,68 has a changed value to
		// undo.
		game.run("click 200 65");
		game.run("key 259");
		game.run("type 3");
		game.run("click 310 67");
		game.run("click 172 68");
		assertEquals(0.6, serverVars().elytraEnhancer_volume);
		// The reset puts the standard 0.6 both into the server variables and into the edit box
		// text.
		assertTrue(game.run("screen").contains("editbox \"0.6\" at 187,60"));
	}

	@Test
	void levelProceduresSetTheirBaseValueOnlyFromTheirLevelOnWithLevelEffectsOn() {
		// One case per procedure: the wisdom level it needs, the attribute it sets, the base value
		// to start from and the base value it must leave.
		record Level(Runnable procedure, int wisdom, Holder<Attribute> attribute, double base, double value) {
		}
		var world = player().level();
		ServerPlayer p = player();
		// For example, the level 5 procedure must raise max health from a base of 20 to 22, and
		// the level 80 one from 20 to 26.
		List<Level> levels = List.of(new Level(() -> LVL5PProcedure.execute(world, 0, 0, 0, p), 5, Attributes.MAX_HEALTH, 20, 22),
				new Level(() -> LVL10PProcedure.execute(world, 0, 0, 0, p), 10, Attributes.ATTACK_DAMAGE, 1, 2), new Level(() -> LVL30Procedure.execute(world, 0, 0, 0, p), 30, Attributes.MOVEMENT_SPEED, 0.1, 0.11),
				new Level(() -> LVL50Procedure.execute(world, 0, 0, 0, p), 50, Attributes.ARMOR, 0, 2), new Level(() -> LVL80Procedure.execute(world, 0, 0, 0, p), 80, Attributes.MAX_HEALTH, 20, 26),
				new Level(() -> LVL100Procedure.execute(world, 0, 0, 0, p), 100, Attributes.ATTACK_DAMAGE, 1, 3));
		for (Level level : levels) {
			game.server.executeBlocking(() -> {
				// The base is reset at the start of each case, because max health (levels 5 and
				// 80) and attack damage (levels 10 and 100) are each tested twice.
				p.getAttribute(level.attribute).setBaseValue(level.base);
				serverVars().lvleffects = true;
				// One wisdom below the threshold must leave the base untouched.
				serverVars().wisdom = level.wisdom - 1;
				level.procedure.run();
				assertEquals(level.base, p.getAttribute(level.attribute).getBaseValue(), "below level " + level.wisdom);
				serverVars().lvleffects = false;
				// At the threshold but with lvleffects false, nothing may change either.
				serverVars().wisdom = level.wisdom;
				level.procedure.run();
				assertEquals(level.base, p.getAttribute(level.attribute).getBaseValue(), "level effects off at " + level.wisdom);
				serverVars().lvleffects = true;
				// A second run checks that the procedure sets the base rather than adding to it:
				// the level 5 case still ends at 22, not 24.
				level.procedure.run();
				level.procedure.run();
				assertEquals(level.value, p.getAttribute(level.attribute).getBaseValue(), "at level " + level.wisdom);
			});
		}
	}

	@Test
	void effectsAfterDeathComeBackForActivePowersOnly() {
		// The flags and a wisdom of 7 are set before the procedure runs; only water racer and
		// night hunter are marked active.
		game.server.executeBlocking(() -> {
			serverVars().waterracer_active = true;
			serverVars().nighthunter_active = true;
			serverVars().wisdom = 7;
			UpdateEffectsAfterDeathProcedure.execute(player().level(), player().getX(), player().getY(), player().getZ(), player());
		});
		// The sound shows up in the output of the next tick.
		assertTrue(game.run("tick").contains("[sound] arcanum_of_wisdom:update_effects_after_death"));
		// Water racer comes back at amplifier 1, while wisdom's amplifier below is 7, the value
		// set above.
		assertEquals(1, player().getEffect(ArcanumOfWisdomModMobEffects.WATER_RACER).getAmplifier());
		assertTrue(player().hasEffect(ArcanumOfWisdomModMobEffects.NIGHT_HUNTER));
		// Lava racer, shadow warrior and arcana wisdom had no active flag set, so they stay off.
		assertFalse(player().hasEffect(ArcanumOfWisdomModMobEffects.LAVA_RACER));
		assertFalse(player().hasEffect(ArcanumOfWisdomModMobEffects.SHADOW_WARRIOR));
		assertFalse(player().hasEffect(ArcanumOfWisdomModMobEffects.ARCANA_WISDOM));
		assertEquals(7, player().getEffect(ArcanumOfWisdomModMobEffects.WISDOM).getAmplifier());
		// Taking wisdom away through this procedure leaves the other effects, such as water racer,
		// in place.
		game.server.executeBlocking(() -> UpdateEffectsAfterDeletingWisdomEffectProcedure.execute(player().level(), 0, 0, 0, player()));
		assertFalse(player().hasEffect(ArcanumOfWisdomModMobEffects.WISDOM));
		assertTrue(player().hasEffect(ArcanumOfWisdomModMobEffects.WATER_RACER));
	}

	@Test
	void joiningGivesPlayersTheWisdomEffectButNotMobs() {
		// No step of this test gives the effect, so the player holds it from the start.
		assertTrue(player().hasEffect(ArcanumOfWisdomModMobEffects.WISDOM));
		game.run("/summon minecraft:zombie");
		// A player is not a Mob, so the first Mob found is taken to be the summoned zombie.
		Mob zombie = (Mob) player().level().getEntities().stream().filter(e -> e instanceof Mob).findFirst().orElseThrow();
		assertFalse(zombie.hasEffect(ArcanumOfWisdomModMobEffects.WISDOM));
	}

	@Test
	void theAgilityBoosterRenewsJumpBoostAtItsAmplifier() {
		game.server.executeBlocking(() -> player().addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.AGILITY_BOOSTER, 100, 2)));
		game.run("tick");
		// After one tick, jump boost has the booster's amplifier of 2 and a duration of 10 ticks,
		// not the booster's 100.
		assertEquals(2, player().getEffect(MobEffects.JUMP).getAmplifier());
		assertEquals(10, player().getEffect(MobEffects.JUMP).getDuration());
	}
}
