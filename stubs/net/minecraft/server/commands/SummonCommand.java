// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. /summon <entity id> [x y z]: a plain mob of that type, by default two blocks in front of whoever runs it.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class SummonCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Unlike the game, this stub builds a plain Mob for any id without rejecting unknown
		// types, and uses no permission check where the game requires level 2.
		dispatcher.register(Commands.literal("summon").then(Commands.argument("entity", ResourceLocationArgument.id())
				.executes(ctx -> summon(ctx.getSource(), ResourceLocationArgument.getId(ctx, "entity"), inFront(ctx.getSource())))
				.then(Commands.argument("pos", BlockPosArgument.blockPos())
						.executes(ctx -> {
							BlockPos pos = BlockPosArgument.getBlockPos(ctx, "pos");
							return summon(ctx.getSource(), ResourceLocationArgument.getId(ctx, "entity"), new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5));
						}))));
	}

	private static Vec3 inFront(CommandSourceStack source) {
		double yaw = Math.toRadians(source.getEntity() == null ? 0 : source.getEntity().getYRot());
		return source.getPosition().add(-Math.sin(yaw) * 2, 0, Math.cos(yaw) * 2);
	}

	private static int summon(CommandSourceStack source, ResourceLocation type, Vec3 pos) {
		Mob mob = new Mob(type, source.getLevel());
		mob.setPos(pos.x, pos.y, pos.z);
		source.getLevel().addFreshEntity(mob);
		source.sendSuccess(() -> Component.literal("Summoned new " + mob.getName().getString()), true);
		return 1;
	}
}
