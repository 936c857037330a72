/*
 * Holds the four overlay key mappings, which stay null until the registrar assigns them, for the
 * input handler to read.
 */
package net.norlebex.arcanumofwisdom;

import net.minecraft.client.KeyMapping;

public class WisdomOverlayKeybindHandler {
    public static KeyMapping moveOverlayLeft;
    public static KeyMapping moveOverlayRight;
    public static KeyMapping moveOverlayUp;
    public static KeyMapping moveOverlayDown;
}
