// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. An advancement read from a data pack: its criteria, title and frame.
package net.minecraft.advancements;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;

public record Advancement(List<String> criteria, Component title, boolean announceToChat, String frame) {
	public static Advancement read(JsonObject json) {
		JsonObject display = json.getAsJsonObject("display");
		Component title = Component.literal("?");
		boolean announce = false;
		String frame = "task";
		if (display != null) {
			JsonElement t = display.get("title");
			// Keeps only a string, a "translate" key or "text"; Minecraft's parser also keeps
			// "with", "extra" and styling.
			title = t.isJsonPrimitive() ? Component.literal(t.getAsString())
					: t.getAsJsonObject().has("translate") ? Component.translatable(t.getAsJsonObject().get("translate").getAsString()) : Component.literal(t.getAsJsonObject().get("text").getAsString());
			announce = !display.has("announce_to_chat") || display.get("announce_to_chat").getAsBoolean();
			if (display.has("frame"))
				frame = display.get("frame").getAsString();
		}
		return new Advancement(List.copyOf(json.getAsJsonObject("criteria").keySet()), title, announce, frame);
	}
}
