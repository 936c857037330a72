/*
 * Gives a player back the effects of their active powers, read from the flags in their player
 * variables. WISDOM follows at the stored level, then a sound plays at the given spot. The five
 * power checks are independent, so any mix of flags is handled. Effects and sound happen only on
 * the server side, so a client-side call does nothing.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModSounds;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class UpdateEffectsAfterDeathProcedure {
	/**
	 * On the server, adds the effect of every active power again, as the refresh commands do,
	 * and WISDOM at the stored wisdom truncated to int, then plays the update sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no variables to read, so nothing is restored and no sound plays.
		if (entity == null)
			return;
		// Each power effect lasts Integer.MAX_VALUE ticks at amplifier 1, shown as level II, with
		// ambient and visible both false so it gives no particles.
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
		if ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).nighthunter_active) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.NIGHT_HUNTER, Integer.MAX_VALUE, 1, false, false));
		}
		// The cast truncates: a wisdom of 12.9 becomes amplifier 12, shown as level XIII. This
		// step runs whatever the power flags are.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(ArcanumOfWisdomModMobEffects.WISDOM, Integer.MAX_VALUE, (int) ((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).wisdom), false, false));
		// A null player makes the sound play for every player near the position, the entity itself
		// included.
		if (world instanceof Level _level && !_level.isClientSide())
			_level.playSound(null, BlockPos.containing(x, y, z), ArcanumOfWisdomModSounds.UPDATE_EFFECTS_AFTER_DEATH.get(), SoundSource.NEUTRAL, 1, 1);
	}
}
