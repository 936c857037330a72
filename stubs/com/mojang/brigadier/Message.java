// Stand-in for the game (Brigadier, Minecraft 1.21's command library): not the game. The text of a command error.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
