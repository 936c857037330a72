/*
 * Resets a living entity's attribute base values to fixed numbers, then, after a queued delay,
 * briefly flips six boolean flags in the entity's PLAYER_VARIABLES data and returns each to its
 * starting value, syncing after every change. Each flag that started true gets its matching mob
 * effect re-added at amplifier 1 for Integer.MAX_VALUE ticks when it is set back. A later queued
 * step then runs the level procedures and UpdateEffectsAfterDeathProcedure with the same
 * arguments. The chat message is sent at once, before any queued work has run.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RefreshCMDPProcedure {
	/**
	 * world and the coordinates are not used directly; they are only passed through to the
	 * procedures queued at the end. entity is captured by every queued lambda.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every queued lambda below dereferences entity, so a null entity has to stop here before
		// anything is queued; the closing message is skipped as well.
		if (entity == null)
			return;
		// Each guard re-checks LivingEntity and hasAttribute because getAttribute gives null for
		// an attribute missing from the entity's attribute map; an entity lacking one attribute
		// still gets all the others set. Only the base value changes, so modifiers from effects or
		// equipment remain on top of it.
		if (entity instanceof LivingEntity _livingEntity6 && _livingEntity6.getAttributes().hasAttribute(Attributes.SCALE))
			_livingEntity6.getAttribute(Attributes.SCALE).setBaseValue(1);
		// Example: if an additive +2 modifier is still attached, ATTACK_DAMAGE resolves to 1 + 2 =
		// 3 after this reset, not 1.
		if (entity instanceof LivingEntity _livingEntity9 && _livingEntity9.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity9.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity12 && _livingEntity12.getAttributes().hasAttribute(Attributes.ATTACK_SPEED))
			_livingEntity12.getAttribute(Attributes.ATTACK_SPEED).setBaseValue(4);
		if (entity instanceof LivingEntity _livingEntity15 && _livingEntity15.getAttributes().hasAttribute(Attributes.BLOCK_BREAK_SPEED))
			_livingEntity15.getAttribute(Attributes.BLOCK_BREAK_SPEED).setBaseValue((float) 1);
		if (entity instanceof LivingEntity _livingEntity18 && _livingEntity18.getAttributes().hasAttribute(Attributes.BLOCK_INTERACTION_RANGE))
			_livingEntity18.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).setBaseValue((float) 4.5);
		if (entity instanceof LivingEntity _livingEntity21 && _livingEntity21.getAttributes().hasAttribute(Attributes.ENTITY_INTERACTION_RANGE))
			_livingEntity21.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue((float) 3);
		if (entity instanceof LivingEntity _livingEntity24 && _livingEntity24.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
			_livingEntity24.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity27 && _livingEntity27.getAttributes().hasAttribute(Attributes.FALL_DAMAGE_MULTIPLIER))
			_livingEntity27.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity30 && _livingEntity30.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity30.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity33 && _livingEntity33.getAttributes().hasAttribute(Attributes.OXYGEN_BONUS))
			_livingEntity33.getAttribute(Attributes.OXYGEN_BONUS).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity36 && _livingEntity36.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
			_livingEntity36.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity39 && _livingEntity39.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
			_livingEntity39.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6);
		if (entity instanceof LivingEntity _livingEntity42 && _livingEntity42.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity42.getAttribute(Attributes.ARMOR).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity45 && _livingEntity45.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS))
			_livingEntity45.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity48 && _livingEntity48.getAttributes().hasAttribute(Attributes.FLYING_SPEED))
			_livingEntity48.getAttribute(Attributes.FLYING_SPEED).setBaseValue(0.4);
		if (entity instanceof LivingEntity _livingEntity51 && _livingEntity51.getAttributes().hasAttribute(Attributes.LUCK))
			_livingEntity51.getAttribute(Attributes.LUCK).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity54 && _livingEntity54.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity54.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
		// The float literal 0.42F widens to a double of about 0.4199999869, so the stored base
		// value is a hair under 0.42.
		if (entity instanceof LivingEntity _livingEntity57 && _livingEntity57.getAttributes().hasAttribute(Attributes.JUMP_STRENGTH))
			_livingEntity57.getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(0.42F);
		if (entity instanceof LivingEntity _livingEntity60 && _livingEntity60.getAttributes().hasAttribute(Attributes.GRAVITY))
			_livingEntity60.getAttribute(Attributes.GRAVITY).setBaseValue(0.08);
		if (entity instanceof LivingEntity _livingEntity63 && _livingEntity63.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
			_livingEntity63.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue(3);
		if (entity instanceof LivingEntity _livingEntity66 && _livingEntity66.getAttributes().hasAttribute(Attributes.BURNING_TIME))
			_livingEntity66.getAttribute(Attributes.BURNING_TIME).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity69 && _livingEntity69.getAttributes().hasAttribute(Attributes.MINING_EFFICIENCY))
			_livingEntity69.getAttribute(Attributes.MINING_EFFICIENCY).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity72 && _livingEntity72.getAttributes().hasAttribute(Attributes.MOVEMENT_EFFICIENCY))
			_livingEntity72.getAttribute(Attributes.MOVEMENT_EFFICIENCY).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity75 && _livingEntity75.getAttributes().hasAttribute(Attributes.SUBMERGED_MINING_SPEED))
			_livingEntity75.getAttribute(Attributes.SUBMERGED_MINING_SPEED).setBaseValue(0.2);
		if (entity instanceof LivingEntity _livingEntity78 && _livingEntity78.getAttributes().hasAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY))
			_livingEntity78.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity81 && _livingEntity81.getAttributes().hasAttribute(Attributes.SWEEPING_DAMAGE_RATIO))
			_livingEntity81.getAttribute(Attributes.SWEEPING_DAMAGE_RATIO).setBaseValue(0.0);
		if (entity instanceof LivingEntity _livingEntity84 && _livingEntity84.getAttributes().hasAttribute(Attributes.SNEAKING_SPEED)) _livingEntity84.getAttribute(Attributes.SNEAKING_SPEED).setBaseValue(0.3);
		// Everything in this lambda runs only after a delay of 5 following the resets, so none of
		// the flag changes, effects or level procedures have happened when execute returns.
		ArcanumOfWisdomMod.queueServerWork(5, () -> {
			// A flag that is true is set false and synced now, then set true, synced and its
			// effect re-added 5 later; the flag ends where it started. The same pattern repeats
			// for every flag below.
			if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).waterracer_active) {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.waterracer_active = false;
					_vars.syncPlayerVariables(entity);
				}
				// The data is read again inside the lambda instead of reusing _vars, so the write
				// lands on whatever object the entity holds when this runs.
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.waterracer_active = true;
						_vars.syncPlayerVariables(entity);
					}
					// Server side only. The arguments are duration Integer.MAX_VALUE, amplifier 1
					// (level II), ambient false and visible false, so the effect shows no
					// particles.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(
								ArcanumOfWisdomModMobEffects.WATER_RACER,
								Integer.MAX_VALUE, 1, false, false));
				});
			} else {
				{
					// A flag that is false is pulsed the other way: true and synced now, false and
					// synced again 5 later. No effect is added on this path.
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.waterracer_active = true;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.waterracer_active = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
			// Same pulse for lavaracer_active, re-adding LAVA_RACER only when it started true.
			// Each flag is a separate field, so the order of these blocks does not change the
			// outcome.
			if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lavaracer_active) {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.lavaracer_active = false;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.lavaracer_active = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(
								ArcanumOfWisdomModMobEffects.LAVA_RACER,
								Integer.MAX_VALUE, 1, false, false));
				});
			} else {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.lavaracer_active = true;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.lavaracer_active = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
			// Same pulse for shadowwarrior_active, re-adding SHADOW_WARRIOR only when it started
			// true.
			if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).shadowwarrior_active) {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.shadowwarrior_active = false;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.shadowwarrior_active = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(
								ArcanumOfWisdomModMobEffects.SHADOW_WARRIOR,
								Integer.MAX_VALUE, 1, false, false));
				});
			} else {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.shadowwarrior_active = true;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.shadowwarrior_active = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
			// Same pulse for arcana_active, re-adding ARCANA_WISDOM only when it started true.
			if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).arcana_active) {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.arcana_active = false;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.arcana_active = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(
								ArcanumOfWisdomModMobEffects.ARCANA_WISDOM,
								Integer.MAX_VALUE, 1, false, false));
				});
			} else {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.arcana_active = true;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.arcana_active = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
			// lvleffects is pulsed the same way, but neither branch adds an effect.
			if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lvleffects) {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.lvleffects = false;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.lvleffects = true;
						_vars.syncPlayerVariables(entity);
					}
				});
			} else {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.lvleffects = true;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.lvleffects = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
			// Same pulse for nighthunter_active, re-adding NIGHT_HUNTER only when it started true.
			if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).nighthunter_active) {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.nighthunter_active = false;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.nighthunter_active = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(
								ArcanumOfWisdomModMobEffects.NIGHT_HUNTER,
								Integer.MAX_VALUE, 1, false, false));
				});
			} else {
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.nighthunter_active = true;
					_vars.syncPlayerVariables(entity);
				}
				ArcanumOfWisdomMod.queueServerWork(5, () -> {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.nighthunter_active = false;
						_vars.syncPlayerVariables(entity);
					}
				});
			}
			// Queued with delay 10 from inside the delayed block, after the delay-5 restores were
			// queued there. If delays count from the moment of queuing, these calls run last,
			// about 15 after execute was called, once every flag holds its starting value again.
			ArcanumOfWisdomMod.queueServerWork(10, () -> {
				LVL5PProcedure.execute(world, x, y, z, entity);
				LVL10PProcedure.execute(world, x, y, z, entity);
				LVL30Procedure.execute(world, x, y, z, entity);
				LVL50Procedure.execute(world, x, y, z, entity);
				LVL80Procedure.execute(world, x, y, z, entity);
				LVL100Procedure.execute(world, x, y, z, entity);
				// Runs after the six level procedures in this fixed order, each receiving the
				// world and coordinates captured when execute was called.
				UpdateEffectsAfterDeathProcedure.execute(world, x, y, z, entity);
			});
		});
		// Sent immediately, on the server side and to players only, before any queued work has
		// run; false sends it to chat rather than the action bar.
		if (entity instanceof Player && !entity.level().isClientSide())
			((Player) entity).displayClientMessage(Component.literal("CMD executed successfully in under 20 ticks."), false);
	}
}
