/*
 * Resets a living entity's base attribute values to fixed numbers, clears a set of flags and
 * counters in its PLAYER_VARIABLES attachment, and then re-applies the entity's ongoing mod
 * effects. The attribute resets, the variable writes and the WISDOM effect at the end run right
 * away. Everything else is deferred through ArcanumOfWisdomMod.queueServerWork. That deferred work
 * briefly flips each of six boolean flags and flips it back after a further delay of 5, re-adding
 * an endless effect for five of them when the flag started true. After a delay of 10 it runs the
 * level procedures and UpdateEffectsAfterDeathProcedure in a fixed order.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds no state of its own; the single static entry point reads and writes only the entity's
 * attributes, its effects and its PLAYER_VARIABLES attachment.
 */
public class ManualRefreshProcedure {
  /**
   * world and the x, y, z position are not read here; they are only forwarded to the level
   * procedures queued at the end. The method returns before any queued work has run, so on return
   * the caller sees only the immediate resets and the WISDOM effect.
   */
  public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
    // A null entity ends the call before any attribute, variable or queued work is touched; the
    // lambdas below rely on this, since they capture entity and never check it again.
    if (entity == null)
      return;

    // Reset attributes to their default base values
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.SCALE))
      _entity.getAttribute(Attributes.SCALE).setBaseValue(1);
    // Each reset repeats its own instanceof and hasAttribute test, so an attribute missing from
    // this entity's attribute map is skipped instead of failing, and a non-living entity skips
    // every reset. Only the base value is written; modifiers already on the attribute stay, so the
    // final value can still differ from the number set here.
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
      _entity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1);
    // Base values are chosen per attribute and are not shared: attack damage above gets 1 while
    // attack speed gets 4.
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ATTACK_SPEED))
      _entity.getAttribute(Attributes.ATTACK_SPEED).setBaseValue(4);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.BLOCK_BREAK_SPEED))
      _entity.getAttribute(Attributes.BLOCK_BREAK_SPEED).setBaseValue(1);
    // The two interaction ranges are set separately, 4.5 for blocks and 3 for entities, so
    // changing one leaves the other alone.
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.BLOCK_INTERACTION_RANGE))
      _entity.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).setBaseValue(4.5);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ENTITY_INTERACTION_RANGE))
      _entity.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue(3);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
      _entity.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.FALL_DAMAGE_MULTIPLIER))
      _entity.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).setBaseValue(1);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
      _entity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.OXYGEN_BONUS))
      _entity.getAttribute(Attributes.OXYGEN_BONUS).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
      _entity.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
      _entity.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ARMOR))
      _entity.getAttribute(Attributes.ARMOR).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS))
      _entity.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.FLYING_SPEED))
      _entity.getAttribute(Attributes.FLYING_SPEED).setBaseValue(0.4);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.LUCK))
      _entity.getAttribute(Attributes.LUCK).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
      _entity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
    // 0.41999998688697815 is exactly what the float literal 0.42f becomes when widened to double,
    // so the base written equals a float 0.42 after conversion.
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.JUMP_STRENGTH))
      _entity.getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(0.41999998688697815);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.GRAVITY))
      _entity.getAttribute(Attributes.GRAVITY).setBaseValue(0.08);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.SAFE_FALL_DISTANCE))
      _entity.getAttribute(Attributes.SAFE_FALL_DISTANCE).setBaseValue(3);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.BURNING_TIME))
      _entity.getAttribute(Attributes.BURNING_TIME).setBaseValue(1);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MINING_EFFICIENCY))
      _entity.getAttribute(Attributes.MINING_EFFICIENCY).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MOVEMENT_EFFICIENCY))
      _entity.getAttribute(Attributes.MOVEMENT_EFFICIENCY).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.SUBMERGED_MINING_SPEED))
      _entity.getAttribute(Attributes.SUBMERGED_MINING_SPEED).setBaseValue(0.2);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY))
      _entity.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).setBaseValue(0);
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.SWEEPING_DAMAGE_RATIO))
      _entity.getAttribute(Attributes.SWEEPING_DAMAGE_RATIO).setBaseValue(0);
    // This is the last attribute reset. The variable writes after it sit outside every instanceof
    // test and run for any non-null entity. Each assignment is followed by its own
    // syncPlayerVariables call, so every field change is pushed separately;
    // elytraEnhancer_warnings is the only flag set to true, the other flags become false and the
    // two numeric fields become 0.
    if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.SNEAKING_SPEED))
      _entity.getAttribute(Attributes.SNEAKING_SPEED).setBaseValue(0.3);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_warnings =
          true;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_stall =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_terrain =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_overspeed =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_inversion =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_collisionCourse =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).ALTCombineWork =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).InstantComeback_revive_active =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).ArcanaAetherTravelTriggered =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES))
          .syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).ArcanaNetherTravelTriggered =
          false;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES))
          .syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_volume =
          0;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_timer = 0;
      (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
    
    // Queued with a delay of 5, so this block runs after execute has returned and after the WISDOM
    // effect at the bottom has been added, even though it appears first. Each flag test inside
    // reads the flag at that later moment, not at call time.
    ArcanumOfWisdomMod.queueServerWork(5, () -> {

      // Each flag block has the same shape. If the flag is true it is set false and synced, then
      // after another 5 it is set true, synced and its endless effect is re-added. If it is false
      // it is set true and synced, then after 5 set false again. Either way the flag ends at the
      // value it held when this block ran. Example: waterracer_active true at delay 5 reads false,
      // then true again at delay 10 from the original call.
      if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).waterracer_active) {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).waterracer_active = false;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Queued from inside the outer task, so its delay counts from when that task runs: 5 + 5 =
        // 10 after execute was called.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).waterracer_active =
              true;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

          // The flag is restored before this line, so the effect is added while the variable
          // already reads true. It is added only for a living entity on the server side, lasts
          // Integer.MAX_VALUE ticks, uses amplifier 1, and is not ambient and shows no particles.
          if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.WATER_RACER,
                Integer.MAX_VALUE, 1, false, false));

        });

      } else {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).waterracer_active =
            true;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // The false branch re-adds no effect; it only undoes the temporary true after 5, leaving
        // the flag false again.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).waterracer_active =
              false;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        });

      }

      // Same flip-and-restore sequence for lavaracer_active, read at delay 5 just like the water
      // flag.
      if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lavaracer_active) {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lavaracer_active = false;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Restores lavaracer_active at 10 after the call, then re-adds LAVA_RACER below.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lavaracer_active =
              true;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

          // Same server-side, living-entity guard and endless amplifier-1 settings as the
          // WATER_RACER effect.
          if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.LAVA_RACER,
                Integer.MAX_VALUE, 1, false, false));

        });

      } else {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lavaracer_active = true;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Undoes the temporary true set just above, so a lavaracer_active that started false ends
        // false.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lavaracer_active =
              false;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        });

      }

      // Same flip-and-restore sequence for shadowwarrior_active.
      if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).shadowwarrior_active) {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).shadowwarrior_active =
            false;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Restores shadowwarrior_active to true before SHADOW_WARRIOR is re-added.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).shadowwarrior_active =
              true;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

          // Added only server-side for a living entity, with the same duration, amplifier and
          // flags as the other re-added effects.
          if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.SHADOW_WARRIOR,
                Integer.MAX_VALUE, 1, false, false));

        });

      } else {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).shadowwarrior_active =
            true;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Returns shadowwarrior_active to false 5 after it was set true.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).shadowwarrior_active =
              false;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        });

      }

      // Same flip-and-restore sequence for arcana_active; its effect is ARCANA_WISDOM, which is
      // separate from the WISDOM effect added at the bottom.
      if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).arcana_active) {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).arcana_active = false;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Restores arcana_active to true at 10 after the call.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).arcana_active = true;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

          // ARCANA_WISDOM always gets amplifier 1 here, unlike WISDOM, whose amplifier comes from
          // a variable.
          if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.ARCANA_WISDOM,
                Integer.MAX_VALUE, 1, false, false));

        });

      } else {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).arcana_active = true;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Undoes the temporary true so an arcana_active that started false ends false.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).arcana_active = false;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        });

      }

      // lvleffects follows the same flip-and-restore sequence but has no effect to re-add in
      // either branch, so only the variable and its syncs change.
      if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lvleffects) {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lvleffects = false;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Restores lvleffects to true 5 after it was cleared.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lvleffects = true;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        });

      } else {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lvleffects = true;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Returns lvleffects to false 5 after it was set true.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lvleffects = false;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        });

      }

      // Same flip-and-restore sequence for nighthunter_active, the last of the six flags.
      if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).nighthunter_active) {

        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).nighthunter_active =
            false;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

        // Restores nighthunter_active to true at 10 after the call, before NIGHT_HUNTER is
        // re-added.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {

          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).nighthunter_active =
              true;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);

          // Same server-side guard and endless amplifier-1 settings as the other re-added effects.
          if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.NIGHT_HUNTER,
                Integer.MAX_VALUE, 1, false, false));

        });
      } else {
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).nighthunter_active =
            true;
        (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        // Undoes the temporary true so a nighthunter_active that started false ends false.
        ArcanumOfWisdomMod.queueServerWork(5, () -> {
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES))
              .nighthunter_active = false;
          (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
        });

      }

      // Queued with delay 10 from inside the outer task, so it runs 15 after execute was called,
      // later than every flag restore, which all finish at 10. The procedures below therefore see
      // each of the six flags back at its starting value.
      ArcanumOfWisdomMod.queueServerWork(10, () -> {

        // The level procedures run one after another in the order LVL5P, LVL10P, LVL30, LVL50,
        // LVL80, LVL100, each given the same world, position and entity that execute received.
        LVL5PProcedure.execute(world, x, y, z, entity);
        LVL10PProcedure.execute(world, x, y, z, entity);
        LVL30Procedure.execute(world, x, y, z, entity);
        LVL50Procedure.execute(world, x, y, z, entity);
        LVL80Procedure.execute(world, x, y, z, entity);
        LVL100Procedure.execute(world, x, y, z, entity);

        // UpdateEffectsAfterDeathProcedure runs last, after all six level procedures, within the
        // same queued task.
        UpdateEffectsAfterDeathProcedure.execute(world, x, y, z, entity);

      });

    });

    // Runs right away, before any of the queued work above. The amplifier is the wisdom variable
    // cast to int, which truncates toward zero: a wisdom of 3.7 gives amplifier 3. As with the
    // other effects, it is added only for a living entity on the server side, with duration
    // Integer.MAX_VALUE, not ambient and without particles.
    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
      _entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.WISDOM,
          Integer.MAX_VALUE,
          (int) ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).wisdom),
          false, false));

  }
}
