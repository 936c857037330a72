// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Marks events that belong on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
