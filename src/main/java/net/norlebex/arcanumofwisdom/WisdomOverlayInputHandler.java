/*
 * Moves the overlay by listening to raw key presses on the game event bus while no screen is open.
 * A press that matches one of the four mappings held in WisdomOverlayKeybindHandler shifts the
 * shared static overlayX or overlayY by MOVE_AMOUNT pixels. It relies on
 * WisdomOverlayKeyMappingsRegistrar having assigned those mappings first.
 */
package net.norlebex.arcanumofwisdom;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = "arcanum_of_wisdom", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class WisdomOverlayInputHandler {
    /**
     * Public static offsets that other client code can read; they start at 0 and are never
     * clamped, so repeated presses can push them as far as the player likes.
     */
    public static int overlayX = 0;
    public static int overlayY = 0;
    public static final int MOVE_AMOUNT = 2;

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Ignore if any screen is active
        if (Minecraft.getInstance().screen != null) return;

        int keyCode = event.getKey();
        int scanCode = event.getScanCode();
        int action = event.getAction(); // 1 = pressed, 0 = released

        // GLFW reports 2 while a key is held and repeating, so holding an arrow moves the overlay
        // only once per press.
        if (action == 1) { // press event
            // The registered mappings default to the arrow keys and follow any rebinding.
            if (WisdomOverlayKeybindHandler.moveOverlayLeft.matches(keyCode, scanCode)) { // GLFW_KEY_LEFT
                WisdomOverlayInputHandler.overlayX -= MOVE_AMOUNT;
            } else if (WisdomOverlayKeybindHandler.moveOverlayRight.matches(keyCode, scanCode)) { // GLFW_KEY_RIGHT
                WisdomOverlayInputHandler.overlayX += MOVE_AMOUNT;
            } else if (WisdomOverlayKeybindHandler.moveOverlayUp.matches(keyCode, scanCode)) { // GLFW_KEY_UP
                WisdomOverlayInputHandler.overlayY -= MOVE_AMOUNT;
            } else if (WisdomOverlayKeybindHandler.moveOverlayDown.matches(keyCode, scanCode)) { // GLFW_KEY_DOWN
                WisdomOverlayInputHandler.overlayY += MOVE_AMOUNT;
            }
        }
    }
}
