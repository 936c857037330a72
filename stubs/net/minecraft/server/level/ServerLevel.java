// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A dimension on the server: tells the players in it about block changes and sounds.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, RegistryAccess registryAccess) {
		super(dimension, type, false, registryAccess);
		this.server = server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public GameRules getGameRules() {
		return server.getGameRules();
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> players() {
		return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
	}

	public void addPlayer(ServerPlayer player) {
		addFreshEntity(player);
	}

	public void removePlayer(ServerPlayer player) {
		entities.remove(player);
	}

	/**
	 * In NeoForge the join event can be cancelled, which keeps the entity out, but this stub adds
	 * the entity before posting it, ignores cancellation and always returns true.
	 */
	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
		return true;
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (!super.setBlock(pos, state, flags))
			return false;
		// Unlike the game, this stub sends the update to every player in the dimension whatever
		// the flags are, while the game sends it only when flag 2 is set.
		for (ServerPlayer player : players())
			player.connection.send(new ClientboundBlockUpdatePacket(pos, state));
		return true;
	}

	@Override
	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		double range = 16 * Math.max(1, volume);
		for (ServerPlayer player : players())
			if (player != except && player.distanceToSqr(new net.minecraft.world.phys.Vec3(x, y, z)) < range * range)
				player.connection.send(new ClientboundSoundPacket(sound, source, x, y, z, volume, pitch));
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	/** Particles are drawn by clients only: they go to the players within 32 blocks; returns how many. */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		int seen = 0;
		for (ServerPlayer player : players()) {
			if (player.distanceToSqr(new net.minecraft.world.phys.Vec3(x, y, z)) < 32 * 32) {
				player.connection.send(new ClientboundLevelParticlesPacket(particle, x, y, z, count, dx, dy, dz, speed));
				seen++;
			}
		}
		return seen;
	}

	/** Stand-in: the height a player stands at on the flat ground at 0, 0. */
	public double spawnY() {
		return getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, 0, 0);
	}

	/** No raids happen in the stand-in world. */
	public boolean isRaided(BlockPos pos) {
		return false;
	}

	public void tick() {
		for (Entity entity : new ArrayList<>(entities))
			if (!(entity instanceof Player))
				entity.tick();
	}
}
