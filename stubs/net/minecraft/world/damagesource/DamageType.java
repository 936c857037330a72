// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
