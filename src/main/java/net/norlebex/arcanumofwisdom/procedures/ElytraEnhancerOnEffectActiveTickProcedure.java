/*
 * While the entity is fall-flying and not in water or a bubble column, each call counts up
 * elytraEnhancer_timer. Once the timer reaches elytraEnhancer_delay, the call sets the overlay
 * flag, grants a short speed effect, spawns a particle and rewrites the velocity with thrust, lift
 * and drag. Leaving flight or entering water clears the overlay and resets the timer, so the delay
 * starts over on the next flight.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModParticleTypes;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class ElytraEnhancerOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double vx = 0.0;
		double vy = 0.0;
		double vz = 0.0;
		double lift = 0.0;
		double baseLift = 0.0;
		double dx = 0.0;
		double dy = 0.0;
		double dz = 0.0;
		double dragCoefficient = 0.0;
		double vx2 = 0.0;
		double vz2 = 0.0;
		double hSpeedSq = 0.0;
		double drag = 0.0;
		double dragX = 0.0;
		double dragZ = 0.0;
		double newVX = 0.0;
		double newVZ = 0.0;
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.isFallFlying() : false) && !entity.isInWaterOrBubble()) {
			{
				ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
				// The timer rises by one per call. With a delay of 20, the boost first fires on
				// the twentieth call, and the timer keeps growing past the delay until it is
				// reset.
				_vars.elytraEnhancer_timer = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_timer + 1;
				_vars.syncPlayerVariables(entity);
			}
			if (entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_timer >= entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_delay) {
				dx = entity.getLookAngle().x;
				dy = entity.getLookAngle().y;
				dz = entity.getLookAngle().z;
				{
					ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
					_vars.elytraEnhancer_overlay = true;
					_vars.syncPlayerVariables(entity);
				}
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 10, 1, false, false));
				world.addParticle(ArcanumOfWisdomModParticleTypes.ELYTRA_ENHANCER_FLYING.get(), x, y, z, 0, 0, 0);
				// Push horizontally along the look direction and add a small lift from the pitch
				vx = entity.getDeltaMovement().x() + dx * entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_speed;
				vz = entity.getDeltaMovement().z() + dz * entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).elytraEnhancer_speed;
				baseLift = 0.01;
				// dy is the vertical part of the look vector, between -1 and 1, so lift ranges
				// from -0.01 when looking straight down to 0.01 when looking straight up.
				lift = baseLift * dy;
				vy = entity.getDeltaMovement().y() + lift;
				// Quadratic drag on horizontal speed, applied against the look direction
				dragCoefficient = 0.002;
				vx2 = vx * vx;
				vz2 = vz * vz;
				hSpeedSq = vx2 + vz2;
				// Example: looking along +x with a horizontal velocity of 1.0 and a speed of 0.1
				// gives vx 1.1, hSpeedSq 1.21, drag 0.00242 and newVX 1.09758.
				drag = dragCoefficient * hSpeedSq;
				dragX = drag * dx;
				dragZ = drag * dz;
				newVX = vx - dragX;
				newVZ = vz - dragZ;
				entity.setDeltaMovement(new Vec3(newVX, vy, newVZ));
			}
		} else {
			// Clear overlay
			{
				ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
				_vars.elytraEnhancer_overlay = false;
				_vars.syncPlayerVariables(entity);
			}
			// Clear timer
			{
				ArcanumOfWisdomModVariables.PlayerVariables _vars = entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES);
				_vars.elytraEnhancer_timer = 0;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
