// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The advancements read from the data packs on the classpath.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.ModResources;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

	public ServerAdvancementManager() {
		ModResources.json("advancement").forEach((id, json) -> advancements.put(id, new AdvancementHolder(id, Advancement.read(json))));
	}

	@Nullable
	public AdvancementHolder get(ResourceLocation id) {
		return advancements.get(id);
	}
}
