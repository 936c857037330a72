/*
 * Resets the size of each entity picked by the "players" selector, with a boolean "aow_algorithm"
 * choosing how far the reset goes. True writes SCALE 1 and the same fixed attribute defaults as
 * the reset branch of AoWScaleCMDPProcedure. False writes only SCALE 1 and leaves every derived
 * attribute at its last value. Each server-side player gets a chat line, and on the false path
 * that line warns that the derived attributes were left as they were.
 */
package net.norlebex.arcanumofwisdom.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class AoWScaleResetCMDPProcedure {
	/**
	 * The context must hold the "players" entity argument and the "aow_algorithm" boolean.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entitiesiterator : EntityArgument.getEntities(arguments, "players")) {
				// The flag is read per entity but is the same for the whole command, so all
				// selected entities take the same branch.
				if (BoolArgumentType.getBool(arguments, "aow_algorithm")) {
					// This branch writes exactly what AoWScaleCMDPProcedure writes for scale 1,
					// including step height 0.6.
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
					if (entitiesiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Scale LVL (AoW algorithm with minecraft attributes) reset (1 is standard)"), false);
				} else {
					// Only SCALE is touched. After a scale of 2 set attack damage 3 and fall
					// damage multiplier 5, those stay at 3 and 5 while the size returns to 1.
					// Running AoWScaleResetAlgorithmCMDPProcedure afterwards restores them without
					// changing SCALE again.
					if (entitiesiterator instanceof LivingEntity _livingEntity17 && _livingEntity17.getAttributes().hasAttribute(Attributes.SCALE))
						_livingEntity17.getAttribute(Attributes.SCALE).setBaseValue(1);
					// The text points the player to the algorithm reset command, because this path
					// leaves those attributes as they were.
					if (entitiesiterator instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Scale reset (1 is standard) without using the AoW algorithm (recommended). Warning: Not using the AoW algorithm after applying a scale change with /aow scale can lead to wrong attribute data! To reset the algorithm, execute: /aow scale reset aow_algorithm"), false);
				}
			}
		} catch (CommandSyntaxException e) {
			// Only the selector can throw here. On failure no entity is changed, the trace is
			// printed and the source gets the error.
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
