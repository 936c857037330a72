/*
 * Rebuilds a player's effect set on the server. WISDOM is removed first, then each power whose
 * flag is set in the player's variables gets its effect again. A client-side call changes nothing,
 * and WISDOM stays absent after this method returns.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class UpdateEffectsAfterDeletingWisdomEffectProcedure {
	/**
	 * On the server, removes WISDOM (the caller adds it again with the current wisdom) and adds
	 * the effect of every active power again.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any effect is touched.
		if (entity == null)
			return;
		// Removal comes before the re-adds, and only WISDOM is removed; power effects already
		// present are added again rather than removed first.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.removeEffect(ArcanumOfWisdomModMobEffects.WISDOM);
		// Same values as the death refresh: Integer.MAX_VALUE ticks, amplifier 1 (level II), no
		// ambient flag, no particles.
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).waterracer_active) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.WATER_RACER, Integer.MAX_VALUE, 1, false, false));
		}
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).lavaracer_active) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.LAVA_RACER, Integer.MAX_VALUE, 1, false, false));
		}
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).shadowwarrior_active) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.SHADOW_WARRIOR, Integer.MAX_VALUE, 1, false, false));
		}
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).arcana_active) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.ARCANA_WISDOM, Integer.MAX_VALUE, 1, false, false));
		}
		// Power flags that are cleared in the variables are not acted on: their effects are
		// neither added nor removed here.
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).nighthunter_active) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.NIGHT_HUNTER, Integer.MAX_VALUE, 1, false, false));
		}
	}
}
