// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The vanilla attributes, with the player's default base values.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Attributes here carry no range, so values are never clamped, unlike the game's RangedAttribute,
 * which bounds each one (max health within 1 to 1024, for instance).
 */
public class Attributes {
	public static final Holder<Attribute> ARMOR = register("generic.armor", 0);
	public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0);
	/**
	 * 1 is the player's base value; the game's attribute default is 2.
	 */
	public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 1);
	public static final Holder<Attribute> ATTACK_KNOCKBACK = register("generic.attack_knockback", 0);
	public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4);
	public static final Holder<Attribute> BLOCK_BREAK_SPEED = register("player.block_break_speed", 1);
	public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = register("player.block_interaction_range", 4.5);
	public static final Holder<Attribute> BURNING_TIME = register("generic.burning_time", 1);
	public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", 3);
	public static final Holder<Attribute> EXPLOSION_KNOCKBACK_RESISTANCE = register("generic.explosion_knockback_resistance", 0);
	public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = register("generic.fall_damage_multiplier", 1);
	public static final Holder<Attribute> FLYING_SPEED = register("generic.flying_speed", 0.4);
	public static final Holder<Attribute> GRAVITY = register("generic.gravity", 0.08);
	public static final Holder<Attribute> JUMP_STRENGTH = register("generic.jump_strength", 0.41999998688697815);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0);
	public static final Holder<Attribute> LUCK = register("generic.luck", 0);
	public static final Holder<Attribute> MAX_ABSORPTION = register("generic.max_absorption", 0);
	public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20);
	public static final Holder<Attribute> MINING_EFFICIENCY = register("player.mining_efficiency", 0);
	public static final Holder<Attribute> MOVEMENT_EFFICIENCY = register("generic.movement_efficiency", 0);
	/**
	 * 0.1 is the player's base value; the game's attribute default is 0.7.
	 */
	public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.1);
	public static final Holder<Attribute> OXYGEN_BONUS = register("generic.oxygen_bonus", 0);
	public static final Holder<Attribute> SAFE_FALL_DISTANCE = register("generic.safe_fall_distance", 3);
	public static final Holder<Attribute> SCALE = register("generic.scale", 1);
	public static final Holder<Attribute> SNEAKING_SPEED = register("player.sneaking_speed", 0.3);
	public static final Holder<Attribute> STEP_HEIGHT = register("generic.step_height", 0.6);
	public static final Holder<Attribute> SUBMERGED_MINING_SPEED = register("player.submerged_mining_speed", 0.2);
	public static final Holder<Attribute> SWEEPING_DAMAGE_RATIO = register("player.sweeping_damage_ratio", 0);
	public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = register("generic.water_movement_efficiency", 0);

	public static Holder<Attribute> register(String name, double defaultValue) {
		ResourceLocation id = ResourceLocation.parse(name);
		Registry.register(BuiltInRegistries.ATTRIBUTE, id, new Attribute("attribute.name." + name, defaultValue));
		return BuiltInRegistries.ATTRIBUTE.getHolder(id).orElseThrow();
	}
}
