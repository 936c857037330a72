/*
 * Runs on each player tick to soften falls in arcana_aether. While a living entity there falls
 * faster than the threshold, the base of its gravity attribute is lowered according to which solid
 * block lies close below, and cobweb particles mark the slowdown. The public execute without an
 * event runs the same logic for direct callers.
 */
package net.norlebex.arcanumofwisdom.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ArcanaAetherFallMechanicPProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The handler does not filter by logical side, so it runs for whichever side posts the
		// tick, using the player's own level and position.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Acts only in arcana_aether while falling faster than 0.15 blocks per tick. Once the fall
		// ends, or anywhere else, the base gravity goes back to 0.08.
		if ((entity.level().dimension()) == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("arcanum_of_wisdom:arcana_aether")) && entity.getDeltaMovement().y() < -0.150) {
			// Probes 3, 2 and 1 blocks below in that order, so the farthest solid block wins: with
			// solid blocks both 3 and 1 below, gravity becomes 0.06, not 0.01. E.g. at y 64.7 the
			// first probe is block y 61.
			if (world.getBlockState(BlockPos.containing(x, y - 3, z)).canOcclude()) {
				if (entity instanceof LivingEntity _livingEntity17 && _livingEntity17.getAttributes().hasAttribute(Attributes.GRAVITY))
					_livingEntity17.getAttribute(Attributes.GRAVITY).setBaseValue(0.06);
				// The particle starts at the entity's position and drifts downward at 0.25 per
				// tick.
				world.addParticle(ParticleTypes.ITEM_COBWEB, x, y, z, 0, -0.25, 0);
			} else if (world.getBlockState(BlockPos.containing(x, y - 2, z)).canOcclude()) {
				if (entity instanceof LivingEntity _livingEntity22 && _livingEntity22.getAttributes().hasAttribute(Attributes.GRAVITY))
					_livingEntity22.getAttribute(Attributes.GRAVITY).setBaseValue(0.04);
				world.addParticle(ParticleTypes.ITEM_COBWEB, x, y, z, 0, -0.25, 0);
			} else if (world.getBlockState(BlockPos.containing(x, y - 1, z)).canOcclude()) {
				if (entity instanceof LivingEntity _livingEntity27 && _livingEntity27.getAttributes().hasAttribute(Attributes.GRAVITY))
					_livingEntity27.getAttribute(Attributes.GRAVITY).setBaseValue(0.01);
				world.addParticle(ParticleTypes.ITEM_COBWEB, x, y, z, 0, -0.25, 0);
			} else {
				if (entity instanceof LivingEntity _livingEntity32 && _livingEntity32.getAttributes().hasAttribute(Attributes.GRAVITY))
					_livingEntity32.getAttribute(Attributes.GRAVITY).setBaseValue(0.08);
			}
		} else if (entity instanceof LivingEntity _livingEntity37 && _livingEntity37.getAttributes().hasAttribute(Attributes.GRAVITY)) {
			_livingEntity37.getAttribute(Attributes.GRAVITY).setBaseValue(0.08);
		}
	}
}
