// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client's copy of the level it is in: blocks, its own rules, sounds heard and particles shown.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ClientLevel extends Level {
	private final ClientPacketListener connection;
	private final GameRules gameRules = new GameRules();
	private final RandomSource random = RandomSource.create();
	/** Particles shown so far (nothing is drawn; they are counted). */
	public final List<ParticleOptions> particles = new ArrayList<>();

	public ClientLevel(ClientPacketListener connection, ResourceKey<Level> dimension, DimensionType type, RegistryAccess registryAccess, Map<BlockPos, BlockState> blocks) {
		super(dimension, type, true, registryAccess);
		this.connection = connection;
		placed.putAll(blocks);
	}

	@Override
	public GameRules getGameRules() {
		return gameRules;
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	public void addEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		// Only the particle is recorded; its position and motion are dropped, where the game hands
		// them to its particle engine to draw.
		particles.add(particle);
	}

	@Override
	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (except == connection.minecraft.player)
			playLocalSound(x, y, z, sound, source, volume, pitch, false);
	}

	@Override
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// Prints the sound's id instead of playing it, so volume, pitch and the distance delay
		// have no effect here.
		connection.minecraft.output("[sound] " + sound.getLocation());
	}

	/** The random display ticks of the placed blocks near the player. */
	public void animateTick(BlockPos center) {
		// Every placed block within 16 on each axis gets one display tick per call, while the game
		// samples random positions near the player, so a block there is reached only sometimes.
		for (Map.Entry<BlockPos, BlockState> e : List.copyOf(placed.entrySet())) {
			BlockPos pos = e.getKey();
			if (Math.abs(pos.getX() - center.getX()) <= 16 && Math.abs(pos.getY() - center.getY()) <= 16 && Math.abs(pos.getZ() - center.getZ()) <= 16)
				e.getValue().getBlock().animateTick(e.getValue(), this, pos, random);
		}
	}
}
