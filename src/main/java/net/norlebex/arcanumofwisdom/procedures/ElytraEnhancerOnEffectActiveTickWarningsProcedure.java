/*
 * Each player tick, for a fall-flying living entity with the elytra enhancer effect, runs five
 * flight-hazard checks and shows an action-bar warning for each hazard found. The entity must be
 * out of water and bubble columns, have elytraEnhancer_timer at or above elytraEnhancer_delay, and
 * have warnings enabled. Each check writes its own flag in the per-player variables (inversion,
 * terrain, overspeed, stall, collisionCourse) and syncs it every tick, setting it true or false,
 * so readers of these flags see this tick's result. The handler runs on both logical sides, but
 * messages are only sent from the server; when several hazards hold, the action bar is left
 * showing the last message sent.
 */
package net.norlebex.arcanumofwisdom.procedures;

import javax.annotation.Nullable;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ElytraEnhancerOnEffectActiveTickWarningsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The player's own x and z pick the column used for the terrain-height check.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event object.
	 */
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		execute(null, world, x, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		boolean collision_course_danger = false;
		double x_vel = 0;
		double z_vel = 0;
		double x_pos = 0;
		double y_pos = 0;
		double z_pos = 0;
		double y_vel = 0;
		if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(ArcanumOfWisdomModMobEffects.ELYTRA_ENHANCER))) {
			// Despite the names, these hold the unit look vector, not the motion; the obstacle
			// scan below steps one block per step along the view.
			x_vel = (entity.getLookAngle().x);
			y_vel = (entity.getLookAngle().y);
			z_vel = (entity.getLookAngle().z);
			x_pos = (entity.getX());
			y_pos = (entity.getY());
			z_pos = (entity.getZ());
			// All hazard checks are skipped unless every gate holds; the flags then keep whatever
			// value they had last.
			if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.isFallFlying()) && (!entity.isInWaterOrBubble())
					&& ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_timer >= (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_delay)
					&& (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).elytraEnhancer_warnings) {
				// Look y below -0.9 means the view points more than about 64 degrees below the
				// horizon.
				if (entity.getLookAngle().y < -0.9) {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_inversion = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Nose too low" + " \u2013 " + "pull up!"), true);
				} else {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_inversion = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				// Height above the top motion-blocking, non-leaf block of the column; e.g. at y 80
				// over ground height 70 the gap is 10, under 15, so it warns.
				if ((entity.getY()) - (world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.floor(x), Mth.floor(z))) < 15) {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_terrain = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Pull up!"), true);
				} else {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_terrain = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				// Overspeed trips at 5.5 blocks per tick either way on any single axis or on the
				// summed x and z speeds.
				if (Math.abs(entity.getDeltaMovement().x()) >= 5.5 || Math.abs(entity.getDeltaMovement().y()) >= 5.5 || Math.abs(entity.getDeltaMovement().z()) >= 5.5 || (Math.abs(entity.getDeltaMovement().x()) + Math.abs(entity.getDeltaMovement().z())) >= 5.5) {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_overspeed = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Slow down!"), true);
				} else {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_overspeed = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				// Stall means a steep view (look y beyond plus or minus 0.6, about 37 degrees)
				// with horizontal speed under 0.5; motion (0.3, 0.4) gives exactly 0.5, so no
				// stall.
				if ((entity.getLookAngle().y < -0.6 || entity.getLookAngle().y > 0.6) && Math.sqrt(entity.getDeltaMovement().x() * entity.getDeltaMovement().x() + entity.getDeltaMovement().z() * entity.getDeltaMovement().z()) < 0.5) {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_stall = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Nose down and increase speed!"), true);
				} else {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_stall = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				collision_course_danger = false;
				// Samples 20 points, one to twenty blocks ahead of the feet along the look
				// direction; the loop never stops early, and a single occluding block anywhere
				// sets the flag.
				for (int index0 = 0; index0 < 20; index0++) {
					x_pos = x_pos + x_vel;
					y_pos = y_pos + y_vel;
					z_pos = z_pos + z_vel;
					// Only block states that can occlude count as obstacles; blocks that cannot
					// occlude are flown through without a warning.
					if ((world.getBlockState(BlockPos.containing(x_pos, y_pos, z_pos))).canOcclude()) {
						collision_course_danger = true;
					}
				}
				if (collision_course_danger) {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_collisionCourse = true;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Obstacle ahead!"), true);
				} else {
					{
						ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
						_vars.elytraEnhancer_collisionCourse = false;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		}
	}
}
