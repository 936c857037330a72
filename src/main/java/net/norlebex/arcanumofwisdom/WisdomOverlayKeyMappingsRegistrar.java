/*
 * Creates the four overlay-movement key mappings during the mod-bus registration event and stores
 * them in WisdomOverlayKeybindHandler's static fields, where WisdomOverlayInputHandler later
 * matches presses against them. Registering them with the event lists them on the controls screen
 * under the given category, so players can rebind them.
 */
package net.norlebex.arcanumofwisdom;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = "arcanum_of_wisdom", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WisdomOverlayKeyMappingsRegistrar {
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Create the keybinds using GLFW key codes
        // GLFW_KEY_LEFT = 263
        // GLFW_KEY_RIGHT = 262
        // GLFW_KEY_UP = 265
        // GLFW_KEY_DOWN = 264
        WisdomOverlayKeybindHandler.moveOverlayLeft = new KeyMapping("key.arcanum_of_wisdom.overlay_left", 263, "key.categories.aow");
        WisdomOverlayKeybindHandler.moveOverlayRight = new KeyMapping("key.arcanum_of_wisdom.overlay_right", 262, "key.categories.aow");
        WisdomOverlayKeybindHandler.moveOverlayUp = new KeyMapping("key.arcanum_of_wisdom.overlay_up", 265, "key.categories.aow");
        WisdomOverlayKeybindHandler.moveOverlayDown = new KeyMapping("key.arcanum_of_wisdom.overlay_down", 264, "key.categories.aow");

        // Register them
        event.register(WisdomOverlayKeybindHandler.moveOverlayLeft);
        event.register(WisdomOverlayKeybindHandler.moveOverlayRight);
        event.register(WisdomOverlayKeybindHandler.moveOverlayUp);
        event.register(WisdomOverlayKeybindHandler.moveOverlayDown);
    }
}
