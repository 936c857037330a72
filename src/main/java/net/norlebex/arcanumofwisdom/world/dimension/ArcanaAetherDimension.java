package net.norlebex.arcanumofwisdom.world.dimension;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;

/**
 * This class holds all client-related details for the Arcana Aether Dimension.
 * Defines the fog colour and fog behaviour of the dimension.
 */
public class ArcanaAetherDimension {

    /**
     * Registered only on the client, so dedicated servers never load these client rendering
     * classes.
     */
    @EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ArcanaAetherSpecialEffectsHandler {

        @SubscribeEvent
        public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
            // Create a completely custom DimensionSpecialEffects instance
            DimensionSpecialEffects customEffect = new DimensionSpecialEffects(
                    200.0F,     // cloudLevel
                    true,       // hasGround (has a visible surface)
                    DimensionSpecialEffects.SkyType.NONE, // No sky
                    false,      // forceBrightLightmap (no constant brightness)
                    false       // constantAmbientLight (no day/night ambient light)
            ) {
                @Override
                public Vec3 getBrightnessDependentFogColor(Vec3 color, float sunHeight) {
                    // Ignores the incoming colour and sun height, so the fog stays the same cyan
                    // at every time of day.
                    return new Vec3(0.4, 1.0, 1.0); // Bright cyan fog
                }

                @Override
                public boolean isFoggyAt(int x, int y) {
                    // Returning false for every position means the thick fog used near the horizon
                    // in foggy dimensions never appears.
                    return false; // No thick fog anywhere
                }
            };

            // Register the custom effect for the Arcana Aether
            event.register(ResourceLocation.parse("arcanum_of_wisdom:arcana_aether"), customEffect);
        }
    }
}
