// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A dimension's blocks (flat layers plus placed blocks), its players and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;

/**
 * Unlike the game, which reads blocks from loaded chunks, this stub keeps a map of placed blocks
 * over the dimension type's flat layers: an unplaced position takes the layer at y minus minY, and
 * is air above or below them.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
	private final ResourceKey<Level> dimension;
	private final DimensionType dimensionType;
	private final boolean isClientSide;
	private final RegistryAccess registryAccess;
	protected final Map<BlockPos, BlockState> placed = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean isClientSide, RegistryAccess registryAccess) {
		this.dimension = dimension;
		this.dimensionType = dimensionType;
		this.isClientSide = isClientSide;
		this.registryAccess = registryAccess;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public DimensionType dimensionType() {
		return dimensionType;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public abstract GameRules getGameRules();

	@Override
	public LevelData getLevelData() {
		return this::getGameRules;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = placed.get(pos);
		if (state != null)
			return state;
		int index = pos.getY() - dimensionType.minY();
		return index >= 0 && index < dimensionType.layers().size() ? dimensionType.layers().get(index) : Blocks.AIR.defaultBlockState();
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (pos.getY() < dimensionType.minY() || pos.getY() >= dimensionType.minY() + dimensionType.height())
			return false;
		placed.put(pos, state);
		return true;
	}

	public Map<BlockPos, BlockState> placedBlocks() {
		return placed;
	}

	/**
	 * Always true here, so no position counts as unloaded.
	 */
	public boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		int top = dimensionType.minY() + dimensionType.layers().size();
		for (BlockPos pos : placed.keySet())
			if (pos.getX() == x && pos.getZ() == z)
				top = Math.max(top, pos.getY() + 1);
		for (int y = top - 1; y >= dimensionType.minY(); y--) {
			BlockState state = getBlockState(new BlockPos(x, y, z));
			if (type == Heightmap.Types.WORLD_SURFACE ? !state.isAir() : state.canOcclude())
				return y + 1;
		}
		return dimensionType.minY();
	}

	@Override
	public boolean canSeeSky(BlockPos pos) {
		return dimensionType.hasSkyLight() && pos.getY() >= getHeight(Heightmap.Types.WORLD_SURFACE, pos.getX(), pos.getZ());
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public List<? extends Player> players() {
		// Builds a new unmodifiable list on each call, where a server level gives its live player
		// list.
		return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
	}

	public abstract void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch);

	public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}
