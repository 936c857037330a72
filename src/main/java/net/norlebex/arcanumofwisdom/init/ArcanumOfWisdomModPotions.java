/*
 * Registers thirteen potions, and each one wraps exactly one effect from
 * ArcanumOfWisdomModMobEffects with identical settings. The suppliers run only when the potion
 * registry fires, so each effect holder is read at that point rather than at class load. Those
 * effect holders therefore have to be bound by the time potions are registered.
 */
package net.norlebex.arcanumofwisdom.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArcanumOfWisdomModPotions {
    public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(Registries.POTION, "arcanum_of_wisdom");
    /**
     * The arguments after the effect are duration, amplifier, ambient and visible. At 20 ticks per
     * second, 3600 ticks is 180 seconds, so the potion lasts three minutes, and amplifier 0 is
     * effect level I. ambient true gives the faint particle style that beacon effects use, and
     * visible true keeps the particles shown.
     */
    public static final DeferredHolder<Potion, Potion> ELYTRA_ENHANCER_POTION = REGISTRY.register("elytra_enhancer_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.ELYTRA_ENHANCER, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> REGENERATIVE_HEALTH_POOL_POTION = REGISTRY.register("regenerative_health_pool_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.REGENERATIVE_HEALTH_POOL, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> TOTEM_POTION = REGISTRY.register("totem_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.TOTEM, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> INSTANT_SATURATION_POTION = REGISTRY.register("instant_saturation_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.INSTANT_SATURATION, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> REGENERATIVE_SATURATION_POOL_POTION = REGISTRY.register("regenerative_saturation_pool_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.REGENERATIVE_SATURATION_POOL, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> INSTANT_COMEBACK_POTION = REGISTRY.register("instant_comeback_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.INSTANT_COMEBACK, 3600, 0, true, true)));
    /**
     * Every entry repeats the same literal values, so changing the duration or level for all
     * potions means editing each line, while editing one line changes only that potion.
     */
    public static final DeferredHolder<Potion, Potion> ARMOR_BOOSTER_POTION = REGISTRY.register("armor_booster_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.ARMOR_BOOSTER, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> MINING_BOOSTER_POTION = REGISTRY.register("mining_booster_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.MINING_BOOSTER, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> FISTBOOSTER_POTION = REGISTRY.register("fistbooster_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.FISTBOOSTER, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> FIST_OF_DOOM_POTION = REGISTRY.register("fist_of_doom_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.FIST_OF_DOOM, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> RAIDERS_ELIXIR_POTION = REGISTRY.register("raiders_elixir_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.RAIDERS_ELIXIR, 3600, 0, true, true)));
    public static final DeferredHolder<Potion, Potion> REFLEX_BOOSTER_POTION = REGISTRY.register("reflex_booster_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.REFLEX_BOOSTER, 3600, 0, true, true)));
    /**
     * Registry names must be unique within REGISTRY, and reusing one of these paths for a new
     * potion makes register throw during class initialisation.
     */
    public static final DeferredHolder<Potion, Potion> AGILITY_BOOSTER_POTION = REGISTRY.register("agility_booster_potion", () -> new Potion(new MobEffectInstance(ArcanumOfWisdomModMobEffects.AGILITY_BOOSTER, 3600, 0, true, true)));

    
}
