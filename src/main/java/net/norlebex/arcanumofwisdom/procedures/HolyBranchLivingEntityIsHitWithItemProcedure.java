/*
 * When an entity is hit with an item carrying the spiky_hit enchantment, this schedules four
 * follow-up thorns hits through the mod's server work queue. Each hit deals 1.0 damage credited to
 * the original direct and indirect sources. It also plays a berry-bush hurt sound at the hit
 * position and sprays crit particles at the target's mid-height. The enchantment level only gates
 * the effect: any level above zero gives the same four hits, 4.0 damage in total if the target
 * lives.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HolyBranchLivingEntityIsHitWithItemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity, Entity sourceentity, ItemStack itemstack) {
		// Non-living targets have no health to check, so they are skipped.
		if (!(entity instanceof LivingEntity living))
			return;
		// Both sources are needed because every queued damage source is built from them.
		if (immediatesourceentity == null || sourceentity == null) {
			return;
		}
		ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("arcanum_of_wisdom:spiky_hit"));
		// getOrThrow throws if the enchantment is not in the world's registry, so this id must
		// match a registered enchantment.
		Holder.Reference<Enchantment> ench = world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
		int lvl = itemstack.getEnchantmentLevel(ench);
		if (lvl <= 0) return;
		// four delayed thorn hits, 10 ticks apart
		for (int i = 1; i <= 4; i++) {
			// Delays come out as 10, 20, 30 and 40.
			int delay = i * 10;
			ArcanumOfWisdomMod.queueServerWork(delay, () -> {
				// Health is checked when each task runs, not when it was queued, so the remaining
				// hits are skipped once the target has died in between.
				if (living.getHealth() <= 0) return;
				DamageSource dmg = new DamageSource(world.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DamageTypes.THORNS), immediatesourceentity, sourceentity);
				living.hurt(dmg, 1.0f);
				if (world instanceof Level _level) {
					// The position is the one captured at hit time, and the int casts truncate
					// toward zero, so x = -3.7 gives -3. The sound stays where the hit happened,
					// while the particles follow the target's current position.
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					_level.playSound(null, _bp, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.hurt_sweet_berry_bush")), SoundSource.PLAYERS, 0.5F, 0.6F);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(ParticleTypes.CRIT, living.getX(), (living.getY() + (living.getBbHeight() * 0.5)), living.getZ(), 8, 0.2, 0.3, 0.2, 0);
				}
			});
		}
	}
}
