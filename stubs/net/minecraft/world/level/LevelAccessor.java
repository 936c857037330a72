// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. What procedures may do with a level.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;

/**
 * Holds only the few level calls this program uses, far fewer than the game's interface.
 */
public interface LevelAccessor extends BlockGetter {
	LevelData getLevelData();

	@Nullable
	MinecraftServer getServer();

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	boolean isClientSide();

	void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

	int getHeight(Heightmap.Types type, int x, int z);

	RegistryAccess registryAccess();

	boolean canSeeSky(BlockPos pos);
}
