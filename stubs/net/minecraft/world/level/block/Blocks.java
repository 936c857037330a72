// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The vanilla blocks the worlds and the mod use, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Only eight blocks; each occluding one also gets a block item under its id here, so air and water
 * get none.
 */
public class Blocks {
	public static final Block AIR = register("air", BlockBehaviour.Properties.of().air());
	public static final Block STONE = register("stone", BlockBehaviour.Properties.of().strength(1.5f));
	public static final Block DIRT = register("dirt", BlockBehaviour.Properties.of().strength(0.5f));
	public static final Block GRASS_BLOCK = register("grass_block", BlockBehaviour.Properties.of().strength(0.6f));
	public static final Block BEDROCK = register("bedrock", BlockBehaviour.Properties.of().strength(-1f));
	public static final Block END_STONE = register("end_stone", BlockBehaviour.Properties.of().strength(3f));
	public static final Block NETHERRACK = register("netherrack", BlockBehaviour.Properties.of().strength(0.4f));
	public static final Block WATER = register("water", BlockBehaviour.Properties.of().strength(100f).noOcclusion());

	private static Block register(String name, BlockBehaviour.Properties properties) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		Block block = Registry.register(BuiltInRegistries.BLOCK, id, new Block(properties));
		if (block.defaultBlockState().canOcclude())
			Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties()));
		return block;
	}
}
