// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The state of a block at a position (blocks here have one state each).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;
	private final BlockBehaviour.Properties properties;

	public BlockState(Block block, BlockBehaviour.Properties properties) {
		this.block = block;
		this.properties = properties;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean canOcclude() {
		return properties.canOcclude;
	}

	public boolean isAir() {
		return properties.isAir;
	}

	public boolean isSolidRender(BlockGetter level, BlockPos pos) {
		return properties.canOcclude;
	}

	@Override
	public String toString() {
		return String.valueOf(block);
	}
}
