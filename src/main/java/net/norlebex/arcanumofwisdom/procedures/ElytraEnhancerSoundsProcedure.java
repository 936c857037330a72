/*
 * On the client, plays a warning sound for each active hazard flag, each sound with its own
 * cooldown. The cooldowns are doubles in the entity's persistent data, counted down by one per
 * tick and never below zero. Sounds need the elytra enhancer effect, fall-flying outside water and
 * bubble columns, warnings enabled and elytraEnhancer_timer at least 60. Whenever the effect holds
 * but the flight condition fails, all five cooldowns are zeroed on either side, so the next flight
 * can warn at once.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModSounds;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ElytraEnhancerSoundsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(ArcanumOfWisdomModMobEffects.ELYTRA_ENHANCER))) {
			if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.isFallFlying()) && (!entity.isInWaterOrBubble())) {
				// Sounds are played only on the client; on the server this branch does nothing.
				if (entity instanceof Player _player && _player.level().isClientSide()) {
					// Get the player's variables.
					ArcanumOfWisdomModVariables.PlayerVariables vars = _player.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					// Returning here also skips the countdown, so cooldowns stay frozen until
					// warnings resume.
					if (!vars.elytraEnhancer_warnings || vars.elytraEnhancer_timer < 60)
						return;

					// Fetch new volume to be used for this tick's sounds.
					float volume = (float) Math.max(0.1, Math.min(vars.elytraEnhancer_volume, 1.0));

					// Play the sounds for the warning types currently active.
					if (vars.elytraEnhancer_stall && getTimer(entity, "stall_timer") <= 0.0 ){
						_player.playSound(ArcanumOfWisdomModSounds.ELYTRAENHANCER_STALL.get(), volume, 1.0f);
						setTimer(entity, "stall_timer", 107.0);
					}
					if (vars.elytraEnhancer_terrain && getTimer(entity, "terrain_timer") <= 0.0 ){
						_player.playSound(ArcanumOfWisdomModSounds.ELYTRAENHANCER_TERRAIN.get(), volume, 1.0f);
						setTimer(entity, "terrain_timer", 44.0);
					}
					if (vars.elytraEnhancer_overspeed && getTimer(entity, "overspeed_timer") <= 0.0 ){
						_player.playSound(ArcanumOfWisdomModSounds.ELYTRAENHANCER_OVERSPEED.get(), volume, 1.0f);
						setTimer(entity, "overspeed_timer", 18.0);
					}
					if (vars.elytraEnhancer_inversion && getTimer(entity, "inversion_timer") <= 0.0 )	{
						_player.playSound(ArcanumOfWisdomModSounds.ELYTRAENHANCER_INVERSION.get(), volume, 1.0f);
						setTimer(entity, "inversion_timer", 10.0);
					}
					if (vars.elytraEnhancer_collisionCourse && getTimer(entity, "collision_timer") <= 0.0 ){
						_player.playSound(ArcanumOfWisdomModSounds.ELYTRAENHANCER_COLLISIONCOURSE.get(), volume, 1.0f);
						setTimer(entity, "collision_timer", 50.0);
					}

					// Reduce timer values to track new sounds.
					decrementTimer(entity, "stall_timer");
					decrementTimer(entity, "terrain_timer");
					decrementTimer(entity, "overspeed_timer");
					decrementTimer(entity, "inversion_timer");
					decrementTimer(entity, "collision_timer");
				}
			} else {
				resetTimers(entity);
			}
		}
	}

	private static void resetTimers(Entity entity) {
		setTimer(entity, "stall_timer", 0.0);
		setTimer(entity, "terrain_timer", 0.0);
		setTimer(entity, "overspeed_timer", 0.0);
		setTimer(entity, "inversion_timer", 0.0);
		setTimer(entity, "collision_timer", 0.0);
	}

	/**
	 * A missing key reads as 0.0, so a timer that was never set counts as ready.
	 */
	private static double getTimer(Entity entity, String timer) {
		return entity.getPersistentData().getDouble(timer);
	}

	private static void setTimer(Entity entity, String timer, double value) {
		entity.getPersistentData().putDouble(timer, value);
	}

	/**
	 * Stops at zero so a ready timer stays at exactly 0.0 rather than going negative.
	 */
	private static void decrementTimer(Entity entity, String timer) {
		double timer_value = getTimer(entity, timer);
		if (timer_value > 0.0)
			setTimer(entity, timer, timer_value - 1.0);
	}
}
