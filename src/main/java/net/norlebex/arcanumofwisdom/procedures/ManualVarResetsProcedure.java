/*
 * Brings a player back to a known baseline whenever it joins a level: four timer variables in the
 * player attachment go to 0, a fixed set of attribute base values is overwritten, and then the
 * level procedures and the effect update run before the wisdom effect is applied. The order
 * matters, because the procedures at the end run after the reset, so anything they set on the base
 * values is not undone by it. The event handler and the public overload both feed the private
 * method, which holds all the logic. Since the join event also fires when a player respawns or
 * changes dimension, the whole reset repeats then as well as on login.
 */
package net.norlebex.arcanumofwisdom.procedures;

import javax.annotation.Nullable;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Listens for every entity joining a level, on client and server alike. Only players are reset;
 * mobs keep their own attributes and get no wisdom effect.
 */
@EventBusSubscriber
public class ManualVarResetsProcedure {
	/**
	 * The entity's coordinates are read here, at the moment it joins, and are passed unchanged to
	 * every procedure the private method calls.
	 */
	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(),
				event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it passes a null event, and the private method
	 * never reads the event, so both paths behave the same.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * A null entity or one that is no player does nothing. Each block below re-reads the
	 * attachment, sets one field to 0 and syncs at once, so one call sends four syncs.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(entity instanceof Player))
			return;
		{
			// getData returns the attachment object itself, so the field is written in place and
			// syncPlayerVariables pushes the new value from there.
			ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			_vars.holybranch_secattack_cooldown = 0.0;
			_vars.syncPlayerVariables(entity);
		}
		{
			ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			_vars.holybranch_ultattack_cooldown = 0.0;
			_vars.syncPlayerVariables(entity);
		}
		{
			ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			_vars.shadowpower_cooldown = 0.0;
			_vars.syncPlayerVariables(entity);
		}
		{
			ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
			// NetheriteArtifactShieldBlockingItemInInventoryTickProcedure counts this same timer
			// down. Once it is 0, that procedure's first tick with the matching item in the
			// offhand swaps in a plain shield straight away.
			_vars.NAS_Shield_Timer = 0.0;
			_vars.syncPlayerVariables(entity);
		}
		// Only base values are overwritten; modifiers from gear or effects stay on top. Each
		// hasAttribute guard skips entities whose map lacks that attribute, because getAttribute
		// would return null for them. The values match vanilla player defaults, for example 20 max
		// health, 4 attack speed and 4.5 block reach.
		if (entity instanceof LivingEntity _livingEntity25
				&& _livingEntity25.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity25.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
		// Scale 1 is the normal body size, so any earlier base change to size is dropped here.
		if (entity instanceof LivingEntity _livingEntity26 && _livingEntity26.getAttributes().hasAttribute(Attributes.SCALE))
			_livingEntity26.getAttribute(Attributes.SCALE).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity27
				&& _livingEntity27.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity27.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity28
				&& _livingEntity28.getAttributes().hasAttribute(Attributes.ATTACK_SPEED))
			_livingEntity28.getAttribute(Attributes.ATTACK_SPEED).setBaseValue(4);
		if (entity instanceof LivingEntity _livingEntity29
				&& _livingEntity29.getAttributes().hasAttribute(Attributes.BLOCK_BREAK_SPEED))
			_livingEntity29.getAttribute(Attributes.BLOCK_BREAK_SPEED).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity30
				&& _livingEntity30.getAttributes().hasAttribute(Attributes.BLOCK_INTERACTION_RANGE))
			_livingEntity30.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).setBaseValue(4.5);
		if (entity instanceof LivingEntity _livingEntity31
				&& _livingEntity31.getAttributes().hasAttribute(Attributes.ENTITY_INTERACTION_RANGE))
			_livingEntity31.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue(3);
		if (entity instanceof LivingEntity _livingEntity32
				&& _livingEntity32.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
			_livingEntity32.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity33
				&& _livingEntity33.getAttributes().hasAttribute(Attributes.FALL_DAMAGE_MULTIPLIER))
			_livingEntity33.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity34
				&& _livingEntity34.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity34.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity35
				&& _livingEntity35.getAttributes().hasAttribute(Attributes.OXYGEN_BONUS))
			_livingEntity35.getAttribute(Attributes.OXYGEN_BONUS).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity36
				&& _livingEntity36.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
			_livingEntity36.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity37
				&& _livingEntity37.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
			_livingEntity37.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6);
		if (entity instanceof LivingEntity _livingEntity38
				&& _livingEntity38.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity38.getAttribute(Attributes.ARMOR).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity39
				&& _livingEntity39.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS))
			_livingEntity39.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity40
				&& _livingEntity40.getAttributes().hasAttribute(Attributes.FLYING_SPEED))
			_livingEntity40.getAttribute(Attributes.FLYING_SPEED).setBaseValue(0.4);
		if (entity instanceof LivingEntity _livingEntity41
				&& _livingEntity41.getAttributes().hasAttribute(Attributes.LUCK))
			_livingEntity41.getAttribute(Attributes.LUCK).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity42
				&& _livingEntity42.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity42.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
		// 0.41999998688697815 is the float value 0.42 widened to double, so the base jump strength
		// matches a float literal exactly.
		if (entity instanceof LivingEntity _livingEntity43
				&& _livingEntity43.getAttributes().hasAttribute(Attributes.JUMP_STRENGTH))
			_livingEntity43.getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(0.41999998688697815);
		// Gravity is the downward speed added each tick; 0.08 is the base that the other movement
		// attributes above assume.
		if (entity instanceof LivingEntity _livingEntity44
				&& _livingEntity44.getAttributes().hasAttribute(Attributes.GRAVITY))
			_livingEntity44.getAttribute(Attributes.GRAVITY).setBaseValue(0.08);
		if (entity instanceof LivingEntity _livingEntity45
				&& _livingEntity45.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
			_livingEntity45.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue(3);
		if (entity instanceof LivingEntity _livingEntity46
				&& _livingEntity46.getAttributes().hasAttribute(Attributes.BURNING_TIME))
			_livingEntity46.getAttribute(Attributes.BURNING_TIME).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity47
				&& _livingEntity47.getAttributes().hasAttribute(Attributes.MINING_EFFICIENCY))
			_livingEntity47.getAttribute(Attributes.MINING_EFFICIENCY).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity48
				&& _livingEntity48.getAttributes().hasAttribute(Attributes.MOVEMENT_EFFICIENCY))
			_livingEntity48.getAttribute(Attributes.MOVEMENT_EFFICIENCY).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity49
				&& _livingEntity49.getAttributes().hasAttribute(Attributes.SUBMERGED_MINING_SPEED))
			_livingEntity49.getAttribute(Attributes.SUBMERGED_MINING_SPEED).setBaseValue(0.2);
		if (entity instanceof LivingEntity _livingEntity50
				&& _livingEntity50.getAttributes().hasAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY))
			_livingEntity50.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity51
				&& _livingEntity51.getAttributes().hasAttribute(Attributes.SWEEPING_DAMAGE_RATIO))
			_livingEntity51.getAttribute(Attributes.SWEEPING_DAMAGE_RATIO).setBaseValue(0);
		if (entity instanceof LivingEntity _livingEntity52
				&& _livingEntity52.getAttributes().hasAttribute(Attributes.SNEAKING_SPEED))
			_livingEntity52.getAttribute(Attributes.SNEAKING_SPEED).setBaseValue(0.3);
		// No side check guards these calls, so they run on client and server alike, unlike the
		// effect added at the end, and always in this ascending order.
		LVL5PProcedure.execute(world, x, y, z, entity);
		LVL10PProcedure.execute(world, x, y, z, entity);
		LVL30Procedure.execute(world, x, y, z, entity);
		LVL50Procedure.execute(world, x, y, z, entity);
		LVL80Procedure.execute(world, x, y, z, entity);
		LVL100Procedure.execute(world, x, y, z, entity);
		// This runs after all six level procedures. The wisdom value below is read only once they
		// have run, so the amplifier reflects any change they made to it.
		UpdateEffectsAfterDeletingWisdomEffectProcedure.execute(world, x, y, z, entity);
		// Runs server side only. Integer.MAX_VALUE ticks is about 1242 days at 20 ticks per
		// second. The amplifier is wisdom truncated to int, so 3.7 becomes 3. The ambient and
		// visible flags are both false.
		if (entity instanceof LivingEntity _entity
				&& !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.WISDOM, Integer.MAX_VALUE,
					(int) (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).wisdom), false, false));
	}
}
