/*
 * Applies a size level to each entity picked by the "players" selector of a command and derives a
 * set of vanilla attribute base values from it. The value 1 is treated as a reset: every attribute
 * gets a fixed default instead of a formula result. Any other value is written to SCALE directly,
 * and the other attributes get linear formulas of it. Players on the server side then get a chat
 * line with the outcome. The reset values are those of AoWScaleResetAlgorithmCMDPProcedure, plus
 * SCALE 1.
 */
package net.norlebex.arcanumofwisdom.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class AoWScaleCMDPProcedure {
	/**
	 * Runs once per command invocation; the context must hold an entity argument "players" and a
	 * double argument "scale", or the lookups fail.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// Each selected entity is handled on its own. Entities that are not a LivingEntity
			// fall through every branch unchanged, and living entities that are not players get
			// the attributes but no message.
			for (Entity entitiesiterator : EntityArgument.getEntities(arguments, "players")) {
				// The exact comparison with 1 picks the reset path, so 1.0 resets but 1.0001 goes
				// through the formulas. With 1, the formulas would have given attack damage 1/2 +
				// 2 = 2.5, but this branch writes 2.
				if (DoubleArgumentType.getDouble(arguments, "scale") == 1) {
					// Every write is guarded by hasAttribute, so an entity whose attribute map
					// lacks one attribute skips just that one and the others still apply.
					if (entitiesiterator instanceof LivingEntity _livingEntity17 && _livingEntity17.getAttributes().hasAttribute(Attributes.SCALE))
						_livingEntity17.getAttribute(Attributes.SCALE).setBaseValue(1);
					if (entitiesiterator instanceof LivingEntity _livingEntity18 && _livingEntity18.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
						_livingEntity18.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2);
					if (entitiesiterator instanceof LivingEntity _livingEntity8 && _livingEntity8.getAttributes().hasAttribute(Attributes.ATTACK_SPEED))
						_livingEntity8.getAttribute(Attributes.ATTACK_SPEED).setBaseValue(4);
					if (entitiesiterator instanceof LivingEntity _livingEntity9 && _livingEntity9.getAttributes().hasAttribute(Attributes.BLOCK_BREAK_SPEED))
						_livingEntity9.getAttribute(Attributes.BLOCK_BREAK_SPEED).setBaseValue(1);
					if (entitiesiterator instanceof LivingEntity _livingEntity10 && _livingEntity10.getAttributes().hasAttribute(Attributes.BLOCK_INTERACTION_RANGE))
						_livingEntity10.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).setBaseValue(4.5);
					if (entitiesiterator instanceof LivingEntity _livingEntity11 && _livingEntity11.getAttributes().hasAttribute(Attributes.ENTITY_INTERACTION_RANGE))
						_livingEntity11.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue(3);
					if (entitiesiterator instanceof LivingEntity _livingEntity13 && _livingEntity13.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
						_livingEntity13.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue(0);
					if (entitiesiterator instanceof LivingEntity _livingEntity14 && _livingEntity14.getAttributes().hasAttribute(Attributes.FALL_DAMAGE_MULTIPLIER))
						_livingEntity14.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).setBaseValue(1);
					if (entitiesiterator instanceof LivingEntity _livingEntity15 && _livingEntity15.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
						_livingEntity15.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0);
					if (entitiesiterator instanceof LivingEntity _livingEntity16 && _livingEntity16.getAttributes().hasAttribute(Attributes.OXYGEN_BONUS))
						_livingEntity16.getAttribute(Attributes.OXYGEN_BONUS).setBaseValue(0);
					if (entitiesiterator instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
						_livingEntity1.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0);
					if (entitiesiterator instanceof LivingEntity _livingEntity23 && _livingEntity23.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
						_livingEntity23.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6);
					// The isClientSide check sends the chat line from the server only; false puts
					// it in chat rather than the action bar.
					if (entitiesiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Scale LVL (AoW algorithm with minecraft attributes) reset (1 is standard)"), false);
				} else {
					// Step height is not derived from the scale: it gets the same 0.6 as on reset,
					// whatever the value.
					if (entitiesiterator instanceof LivingEntity _livingEntity7 && _livingEntity7.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
						_livingEntity7.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6);
					// The scale argument is read again for each attribute and is the same value
					// each time. For scale 2 this gives SCALE 2, attack damage 2/2 + 2 = 3, attack
					// speed 2/2 + 4 = 5 and block break speed 2.
					if (entitiesiterator instanceof LivingEntity _livingEntity17 && _livingEntity17.getAttributes().hasAttribute(Attributes.SCALE))
						_livingEntity17.getAttribute(Attributes.SCALE).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale"));
					if (entitiesiterator instanceof LivingEntity _livingEntity18 && _livingEntity18.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
						_livingEntity18.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale") / 2 + 2);
					if (entitiesiterator instanceof LivingEntity _livingEntity8 && _livingEntity8.getAttributes().hasAttribute(Attributes.ATTACK_SPEED))
						_livingEntity8.getAttribute(Attributes.ATTACK_SPEED).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale") / 2 + 4);
					if (entitiesiterator instanceof LivingEntity _livingEntity9 && _livingEntity9.getAttributes().hasAttribute(Attributes.BLOCK_BREAK_SPEED))
						_livingEntity9.getAttribute(Attributes.BLOCK_BREAK_SPEED).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale"));
					if (entitiesiterator instanceof LivingEntity _livingEntity10 && _livingEntity10.getAttributes().hasAttribute(Attributes.BLOCK_INTERACTION_RANGE))
						_livingEntity10.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).setBaseValue(Math.abs(DoubleArgumentType.getDouble(arguments, "scale") + 4.5));
					if (entitiesiterator instanceof LivingEntity _livingEntity11 && _livingEntity11.getAttributes().hasAttribute(Attributes.ENTITY_INTERACTION_RANGE))
						_livingEntity11.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue(Math.abs(DoubleArgumentType.getDouble(arguments, "scale") + 3));
					// Both knockback resistances use scale/4 + 4, so scale 2 gives 4.5 and scale 0
					// gives 4. The fall damage multiplier uses scale/2 + 4, giving 5 for scale 2.
					if (entitiesiterator instanceof LivingEntity _livingEntity13 && _livingEntity13.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
						_livingEntity13.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale") / 4 + 4);
					if (entitiesiterator instanceof LivingEntity _livingEntity14 && _livingEntity14.getAttributes().hasAttribute(Attributes.FALL_DAMAGE_MULTIPLIER))
						_livingEntity14.getAttribute(Attributes.FALL_DAMAGE_MULTIPLIER).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale") / 2 + 4);
					if (entitiesiterator instanceof LivingEntity _livingEntity15 && _livingEntity15.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
						_livingEntity15.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale") / 4 + 4);
					// Oxygen bonus and attack knockback take the raw scale, so scale 2 sets both
					// to 2.
					if (entitiesiterator instanceof LivingEntity _livingEntity16 && _livingEntity16.getAttributes().hasAttribute(Attributes.OXYGEN_BONUS))
						_livingEntity16.getAttribute(Attributes.OXYGEN_BONUS).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale"));
					if (entitiesiterator instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK))
						_livingEntity1.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(DoubleArgumentType.getDouble(arguments, "scale"));
					// The value is concatenated as Java prints a double, so an input of 2 shows as
					// "2.0".
					if (entitiesiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Scale LVL (AoW algorithm with minecraft attributes) set to "+DoubleArgumentType.getDouble(arguments, "scale")), false);
				}
			}
		} catch (CommandSyntaxException e) {
			// Only the selector lookup throws CommandSyntaxException here. It runs before the loop
			// starts, so no entity is changed, and the trace is only printed, with no message to
			// the command source.
			e.printStackTrace();
		}
	}
}
