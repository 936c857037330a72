/*
 * Grants the how_did_we_even_get_here advancement to a server player who has twelve of the mod's
 * effects active at once. The subscriber runs the check after every player tick. execute tests
 * that the advancement is not yet done and that all twelve effects are present, then awards each
 * remaining criterion. On the client the ticking player is not a ServerPlayer, so the condition
 * can pass but nothing is awarded.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class HowDidWeEvenGetHerePProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The Post phase means the check sees effects as they stand after the player's tick has
		// run.
		execute(event.getEntity());
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For anything that is not a ServerPlayer in a ServerLevel, the done-check yields false,
		// which the leading ! turns into true. The && chain then short-circuits at the first
		// missing effect, so a player with eleven of the twelve fails without further checks.
		if (!(entity instanceof ServerPlayer _plrAdv8 && _plrAdv8.level() instanceof ServerLevel ? (_plrAdv8.getAdvancements().getOrStartProgress(_plrAdv8.server.getAdvancements().get(ResourceLocation.parse("arcanum_of_wisdom:how_did_we_even_get_here"))).isDone()) : false)
				&& (entity instanceof LivingEntity _livEnt24 && _livEnt24.hasEffect(ArcanumOfWisdomModMobEffects.ELYTRA_ENHANCER) && entity instanceof LivingEntity _livEnt25
						&& _livEnt25.hasEffect(ArcanumOfWisdomModMobEffects.REGENERATIVE_HEALTH_POOL) && entity instanceof LivingEntity _livEnt26
						&& _livEnt26.hasEffect(ArcanumOfWisdomModMobEffects.TOTEM) && entity instanceof LivingEntity _livEnt27
						&& _livEnt27.hasEffect(ArcanumOfWisdomModMobEffects.INSTANT_SATURATION) && entity instanceof LivingEntity _livEnt28
						&& _livEnt28.hasEffect(ArcanumOfWisdomModMobEffects.REGENERATIVE_SATURATION_POOL) && entity instanceof LivingEntity _livEnt29
						&& _livEnt29.hasEffect(ArcanumOfWisdomModMobEffects.INSTANT_COMEBACK) && entity instanceof LivingEntity _livEnt30
						&& _livEnt30.hasEffect(ArcanumOfWisdomModMobEffects.ARMOR_BOOSTER) && entity instanceof LivingEntity _livEnt31
						&& _livEnt31.hasEffect(ArcanumOfWisdomModMobEffects.MINING_BOOSTER) && entity instanceof LivingEntity _livEnt32
						&& _livEnt32.hasEffect(ArcanumOfWisdomModMobEffects.FISTBOOSTER) && entity instanceof LivingEntity _livEnt33
						&& _livEnt33.hasEffect(ArcanumOfWisdomModMobEffects.FIST_OF_DOOM) && entity instanceof LivingEntity _livEnt34
						&& _livEnt34.hasEffect(ArcanumOfWisdomModMobEffects.RAIDERS_ELIXIR) && entity instanceof LivingEntity _livEnt35
						&& _livEnt35.hasEffect(ArcanumOfWisdomModMobEffects.REFLEX_BOOSTER)))
			if (entity instanceof ServerPlayer _player) {
				// The advancement is looked up again and null-checked before any award is tried.
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("arcanum_of_wisdom:how_did_we_even_get_here"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					// Awarding every remaining criterion completes the advancement in one pass,
					// whatever its criteria are. After that, later ticks stop at the done-check.
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
	}
}
