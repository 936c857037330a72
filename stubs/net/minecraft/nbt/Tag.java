// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A named-binary-tag value.
package net.minecraft.nbt;

public interface Tag {
}
