/*
 * Runs the leave and enter procedures for the arcana_plains dimension whenever a player changes
 * dimension.
 */
package net.norlebex.arcanumofwisdom.world.dimension;

import net.norlebex.arcanumofwisdom.procedures.ArcanaPlainsWennSpielerDimensionBetrittProcedure;
import net.norlebex.arcanumofwisdom.procedures.ArcanaPlainsWennSpielerDimensionVerlasstProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Registers the static handler on the event bus, so the platform calls it without further setup.
 */
@EventBusSubscriber
public class ArcanaPlainsDimension {
	/**
	 * Key of the arcanum_of_wisdom:arcana_plains dimension; the event's keys are compared with it
	 * by reference.
	 */
	private static final ResourceKey<Level> ARCANA_PLAINS = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "arcana_plains"));

	@SubscribeEvent
	public static void onPlayerChangesDimensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
		// Leave is handled before enter, and a move between two other dimensions triggers neither.
		if (event.getFrom() == ARCANA_PLAINS) {
			ArcanaPlainsWennSpielerDimensionVerlasstProcedure.execute(event.getEntity());
		}
		if (event.getTo() == ARCANA_PLAINS) {
			ArcanaPlainsWennSpielerDimensionBetrittProcedure.execute(event.getEntity());
		}
	}
}
