/*
 * Slowly repairs the armour a living entity wears. The feet, legs, chest and head slots are
 * checked in that order. For each slot holding a damaged item, a 1-in-20 roll removes one point of
 * damage and, if the entity's base SCALE is exactly 1, spawns a nautilus particle at x, y, z. Each
 * slot rolls on its own, so one call can repair up to four pieces. Null and non-living entities do
 * nothing, because their slot lookup falls back to ItemStack.EMPTY.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ArmorBoosterOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z,
			Entity entity) {
		if (entity == null)
			return;
		// An empty slot's item is air, so empty slots are skipped, as is the ItemStack.EMPTY used
		// for non-living entities.
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.getItemBySlot(EquipmentSlot.FEET)
				: ItemStack.EMPTY)
				.getItem() != Blocks.AIR.asItem()) {
			// isDamaged needs a damage value above 0, so the decrement below never goes negative:
			// damage 5 becomes 4, and damage 0 is skipped.
			if ((entity instanceof LivingEntity _livEnt
					? _livEnt.getItemBySlot(EquipmentSlot.FEET)
					: ItemStack.EMPTY)
					.isDamaged()) {
				// A fresh RandomSource is made for each roll; nextInt includes both ends, so one
				// value in 20 wins, a 5% chance per slot per call.
				if (Mth.nextInt(RandomSource.create(), 1, 20) == 1) {
					(entity instanceof LivingEntity _livEnt
							? _livEnt.getItemBySlot(EquipmentSlot.FEET)
							: ItemStack.EMPTY)
							.setDamageValue((entity instanceof LivingEntity _livEnt
									? _livEnt.getItemBySlot(EquipmentSlot.FEET)
									: ItemStack.EMPTY)
									.getDamageValue()
									- 1);
					// Only a base SCALE of exactly 1 shows the particle; base 0.5, or no SCALE
					// attribute (read as 0.0), still gets the repair but no particle. Modifiers
					// are ignored, since only the base value is read.
					if (((entity instanceof LivingEntity _livEnt
							&& _livEnt.getAttributes().hasAttribute(Attributes.SCALE))
									? _livEnt.getAttribute(Attributes.SCALE).getBaseValue()
									: 0.0) == 1) {
						// The last three arguments are the particle's velocity, and only the
						// vertical part differs by slot: 0.1 for feet, 0.9 legs, 1.2 chest, 1.6
						// head.
						world.addParticle(ParticleTypes.NAUTILUS, x, y, z, 0, 0.1, 0);
					}
				}
			}
		}
		// The legs block repeats the feet steps with its own slot and its own roll, as do the
		// chest and head blocks below.
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
				: ItemStack.EMPTY)
				.getItem() != Blocks.AIR.asItem()) {
			if ((entity instanceof LivingEntity _livEnt
					? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
					: ItemStack.EMPTY)
					.isDamaged()) {
				if (Mth.nextInt(RandomSource.create(), 1, 20) == 1) {
					(entity instanceof LivingEntity _livEnt
							? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
							: ItemStack.EMPTY)
							.setDamageValue((entity instanceof LivingEntity _livEnt
									? _livEnt.getItemBySlot(EquipmentSlot.LEGS)
									: ItemStack.EMPTY)
									.getDamageValue()
									- 1);
					if (((entity instanceof LivingEntity _livEnt
							&& _livEnt.getAttributes().hasAttribute(Attributes.SCALE))
									? _livEnt.getAttribute(Attributes.SCALE).getBaseValue()
									: 0.0) == 1) {
						world.addParticle(ParticleTypes.NAUTILUS, x, y, z, 0, 0.9, 0);
					}
				}
			}
		}
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.getItemBySlot(EquipmentSlot.CHEST)
				: ItemStack.EMPTY)
				.getItem() != Blocks.AIR.asItem()) {
			if ((entity instanceof LivingEntity _livEnt
					? _livEnt.getItemBySlot(EquipmentSlot.CHEST)
					: ItemStack.EMPTY)
					.isDamaged()) {
				if (Mth.nextInt(RandomSource.create(), 1, 20) == 1) {
					(entity instanceof LivingEntity _livEnt
							? _livEnt.getItemBySlot(EquipmentSlot.CHEST)
							: ItemStack.EMPTY)
							.setDamageValue((entity instanceof LivingEntity _livEnt
									? _livEnt.getItemBySlot(EquipmentSlot.CHEST)
									: ItemStack.EMPTY)
									.getDamageValue()
									- 1);
					if (((entity instanceof LivingEntity _livEnt
							&& _livEnt.getAttributes().hasAttribute(Attributes.SCALE))
									? _livEnt.getAttribute(Attributes.SCALE).getBaseValue()
									: 0.0) == 1) {
						world.addParticle(ParticleTypes.NAUTILUS, x, y, z, 0, 1.2, 0);
					}
				}
			}
		}
		if ((entity instanceof LivingEntity _livEnt
				? _livEnt.getItemBySlot(EquipmentSlot.HEAD)
				: ItemStack.EMPTY)
				.getItem() != Blocks.AIR.asItem()) {
			if ((entity instanceof LivingEntity _livEnt
					? _livEnt.getItemBySlot(EquipmentSlot.HEAD)
					: ItemStack.EMPTY)
					.isDamaged()) {
				if (Mth.nextInt(RandomSource.create(), 1, 20) == 1) {
					(entity instanceof LivingEntity _livEnt
							? _livEnt.getItemBySlot(EquipmentSlot.HEAD)
							: ItemStack.EMPTY)
							.setDamageValue((entity instanceof LivingEntity _livEnt
									? _livEnt.getItemBySlot(EquipmentSlot.HEAD)
									: ItemStack.EMPTY)
									.getDamageValue()
									- 1);
					if (((entity instanceof LivingEntity _livEnt
							&& _livEnt.getAttributes().hasAttribute(Attributes.SCALE))
									? _livEnt.getAttribute(Attributes.SCALE).getBaseValue()
									: 0.0) == 1) {
						world.addParticle(ParticleTypes.NAUTILUS, x, y, z, 0, 1.6, 0);
					}
				}
			}
		}
	}
}
