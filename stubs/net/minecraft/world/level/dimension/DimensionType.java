// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A dimension's height range, sky light, raids and flat-generator layers, from its JSON.
package net.minecraft.world.level.dimension;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record DimensionType(int minY, int height, boolean hasSkyLight, boolean hasRaids, ResourceLocation effectsLocation, List<BlockState> layers) {
	/** Reads a dimension_type JSON and the flat layers of a dimension JSON's generator (none: an empty world). */
	public static DimensionType read(JsonObject type, JsonObject dimension) {
		List<BlockState> layers = new ArrayList<>();
		JsonObject generator = dimension.getAsJsonObject("generator");
		if (generator != null && generator.get("type").getAsString().equals("minecraft:flat")) {
			for (JsonElement layer : generator.getAsJsonObject("settings").getAsJsonArray("layers")) {
				ResourceLocation id = ResourceLocation.parse(layer.getAsJsonObject().get("block").getAsString());
				Block block = BuiltInRegistries.BLOCK.get(id);
				if (block == null)
					throw new IllegalArgumentException("Unknown block " + id + " in a flat layer");
				for (int i = 0; i < layer.getAsJsonObject().get("height").getAsInt(); i++)
					layers.add(block.defaultBlockState());
			}
		}
		return new DimensionType(type.get("min_y").getAsInt(), type.get("height").getAsInt(), type.get("has_skylight").getAsBoolean(), type.get("has_raids").getAsBoolean(),
				ResourceLocation.parse(type.get("effects").getAsString()), List.copyOf(layers));
	}
}
