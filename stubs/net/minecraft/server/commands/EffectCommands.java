// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. /effect give and /effect clear.
package net.minecraft.server.commands;

import java.util.ArrayList;
import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EffectCommands {
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_EFFECT = new DynamicCommandExceptionType(id -> new LiteralMessage("Can't find element '" + id + "' of type 'minecraft:mob_effect'"));
	private static final SimpleCommandExceptionType ERROR_GIVE_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Unable to apply this effect (target is either immune to effects, or has something stronger)"));
	private static final SimpleCommandExceptionType ERROR_CLEAR_EVERYTHING_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Target has no effects to remove"));
	private static final SimpleCommandExceptionType ERROR_CLEAR_SPECIFIC_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Target doesn't have the requested effect"));

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// The game limits /effect to sources of permission level 2, but no permission check is
		// registered here.
		dispatcher.register(Commands.literal("effect")
				.then(Commands.literal("give").then(Commands.argument("targets", EntityArgument.entities()).then(Commands.argument("effect", ResourceLocationArgument.id())
						.executes(ctx -> giveEffect(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ResourceLocationArgument.getId(ctx, "effect"), 30, 0, true))
						.then(Commands.argument("seconds", IntegerArgumentType.integer(1, 1000000))
								.executes(ctx -> giveEffect(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ResourceLocationArgument.getId(ctx, "effect"), IntegerArgumentType.getInteger(ctx, "seconds"), 0, true))
								.then(Commands.argument("amplifier", IntegerArgumentType.integer(0, 255))
										.executes(ctx -> giveEffect(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ResourceLocationArgument.getId(ctx, "effect"), IntegerArgumentType.getInteger(ctx, "seconds"),
												IntegerArgumentType.getInteger(ctx, "amplifier"), true))
										.then(Commands.argument("hideParticles", BoolArgumentType.bool())
												.executes(ctx -> giveEffect(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ResourceLocationArgument.getId(ctx, "effect"), IntegerArgumentType.getInteger(ctx, "seconds"),
														IntegerArgumentType.getInteger(ctx, "amplifier"), !BoolArgumentType.getBool(ctx, "hideParticles")))))))))
				.then(Commands.literal("clear").then(Commands.argument("targets", EntityArgument.entities())
						.executes(ctx -> clearEffects(ctx.getSource(), EntityArgument.getEntities(ctx, "targets")))
						.then(Commands.argument("effect", ResourceLocationArgument.id())
								.executes(ctx -> clearEffect(ctx.getSource(), EntityArgument.getEntities(ctx, "targets"), ResourceLocationArgument.getId(ctx, "effect")))))));
	}

	private static Holder<MobEffect> effect(ResourceLocation id) throws CommandSyntaxException {
		return BuiltInRegistries.MOB_EFFECT.getHolder(id).orElseThrow(() -> ERROR_UNKNOWN_EFFECT.create(id));
	}

	private static int giveEffect(CommandSourceStack source, Collection<? extends Entity> targets, ResourceLocation id, int seconds, int amplifier, boolean showParticles) throws CommandSyntaxException {
		Holder<MobEffect> effect = effect(id);
		int count = 0;
		for (Entity target : targets) {
			if (target instanceof LivingEntity living) {
				// The game gives an instant effect one tick by default and takes its seconds
				// argument as ticks, but this stub always multiplies seconds by 20 and defaults to
				// 30 seconds for every effect.
				living.addEffect(new MobEffectInstance(effect, seconds * 20, amplifier, false, showParticles));
				// The game counts a target only when addEffect accepts the effect, but this stub
				// counts every living target, so the give-failed error comes only when no target
				// is living.
				count++;
			}
		}
		if (count == 0)
			throw ERROR_GIVE_FAILED.create();
		String message = targets.size() == 1 ? "Applied effect " + id + " to " + targets.iterator().next().getDisplayName().getString() : "Applied effect " + id + " to " + targets.size() + " targets";
		source.sendSuccess(() -> Component.literal(message), true);
		return count;
	}

	private static int clearEffects(CommandSourceStack source, Collection<? extends Entity> targets) throws CommandSyntaxException {
		int count = 0;
		for (Entity target : targets) {
			if (target instanceof LivingEntity living && !living.getActiveEffects().isEmpty()) {
				for (MobEffectInstance instance : new ArrayList<>(living.getActiveEffects()))
					living.removeEffect(instance.getEffect());
				count++;
			}
		}
		if (count == 0)
			throw ERROR_CLEAR_EVERYTHING_FAILED.create();
		String message = targets.size() == 1 ? "Removed every effect from " + targets.iterator().next().getDisplayName().getString() : "Removed every effect from " + targets.size() + " targets";
		source.sendSuccess(() -> Component.literal(message), true);
		return count;
	}

	private static int clearEffect(CommandSourceStack source, Collection<? extends Entity> targets, ResourceLocation id) throws CommandSyntaxException {
		Holder<MobEffect> effect = effect(id);
		int count = 0;
		for (Entity target : targets) {
			if (target instanceof LivingEntity living && living.hasEffect(effect)) {
				living.removeEffect(effect);
				count++;
			}
		}
		if (count == 0)
			throw ERROR_CLEAR_SPECIFIC_FAILED.create();
		String message = targets.size() == 1 ? "Removed effect " + id + " from " + targets.iterator().next().getDisplayName().getString() : "Removed effect " + id + " from " + targets.size() + " targets";
		source.sendSuccess(() -> Component.literal(message), true);
		return count;
	}
}
