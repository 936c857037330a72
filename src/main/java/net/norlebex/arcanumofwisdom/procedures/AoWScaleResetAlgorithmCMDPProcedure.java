/*
 * Restores the attribute base values that the scale command derives, for each entity picked by the
 * "players" selector, while leaving SCALE as it is. It writes the same fixed defaults as the reset
 * branch of AoWScaleCMDPProcedure, without SCALE, and tells each server-side player in chat. Since
 * there is no scale argument, the command context only needs the "players" entity argument.
 */
package net.norlebex.arcanumofwisdom.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class AoWScaleResetAlgorithmCMDPProcedure {
	/**
	 * Example: after a scale of 2 gave attack damage 3 and block range 6.5, this puts them back to
	 * 2 and 4.5 while the entity stays at size 2.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// Non-living entities are skipped, and living entities that are not players are reset
			// without a message.
			for (Entity entitiesiterator : EntityArgument.getEntities(arguments, "players")) {
				// Each guard skips an attribute missing from the entity's map, so an entity with
				// only some of these attributes still gets those reset.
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
				// Step height gets the same 0.6 that the scale command writes on both of its
				// branches.
				if (entitiesiterator instanceof LivingEntity _livingEntity23 && _livingEntity23.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
					_livingEntity23.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6);
				// The message is sent only on the server side, to chat (false) rather than the
				// action bar.
				if (entitiesiterator instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("AoW scaling algorithm reset without changing scale!"), false);
			}
		} catch (CommandSyntaxException e) {
			// Only the selector can throw here. The error is printed and reported to the source,
			// and nothing is changed.
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
	}
}
