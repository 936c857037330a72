/*
 * Declares three particle types under the arcanum_of_wisdom namespace; each holder stays unbound
 * until REGISTRY, attached to the mod event bus, receives the particle-type registration, and then
 * resolves to its SimpleParticleType.
 */
package net.norlebex.arcanumofwisdom.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArcanumOfWisdomModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "arcanum_of_wisdom");
    /**
     * Passing false means the particle does not override the client's particle limiter, so it
     * obeys the usual distance and setting limits and is not forced to render.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHADOW = REGISTRY.register("shadow", () -> new SimpleParticleType(false));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ELYTRA_ENHANCER_FLYING = REGISTRY.register("elytra_enhancer_flying", () -> new SimpleParticleType(false));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DIMENSIONAL_TRAVEL_PARTICLE = REGISTRY.register("dimensional_travel_particle", () -> new SimpleParticleType(false));

    
}
