// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The thread groups of the two logical sides; the server thread runs in SERVER.
package net.neoforged.fml.util.thread;

public final class SidedThreadGroups {
	public static final ThreadGroup CLIENT = new ThreadGroup("CLIENT");
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
