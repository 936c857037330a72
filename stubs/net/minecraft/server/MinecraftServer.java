// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The integrated server: its levels (vanilla ones plus every data/*/dimension/*.json), rules, players and commands, run on the server thread.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.ModResources;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private static final String FLAT = "{\"generator\":{\"type\":\"minecraft:flat\",\"settings\":{\"layers\":[%s]}}}";
	private final ExecutorService executor;
	private Thread serverThread;
	private final GameRules gameRules = new GameRules();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private Commands commands;
	private int tickCount;
	private final Consumer<String> console;

	/** Stand-in: the console is where the server prints what happens to mobs. */
	public MinecraftServer(Consumer<String> console) {
		this.console = console;
		executor = Executors.newSingleThreadExecutor(r -> {
			serverThread = new Thread(SidedThreadGroups.SERVER, r, "Server thread");
			serverThread.setDaemon(true);
			return serverThread;
		});
		Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE);
		for (ResourceKey<DamageType> key : DamageTypes.ALL)
			Registry.register(damageTypes, key.location(), new DamageType(key.location().getPath()));
		registryAccess.add(damageTypes);
		Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
		// This stub reads only description, max_level and supported_items from each enchantment
		// file; the game decodes the whole definition with its codec.
		ModResources.json("enchantment").forEach((id, json) -> {
			JsonElement description = json.get("description"), items = json.get("supported_items");
			List<String> supported = new ArrayList<>();
			(items.isJsonArray() ? items.getAsJsonArray() : List.of(items)).forEach(item -> supported.add(item.getAsString()));
			Registry.register(enchantments, id, new Enchantment(description.isJsonPrimitive() ? Component.literal(description.getAsString())
					: Component.translatable(description.getAsJsonObject().get("translate").getAsString()), json.get("max_level").getAsInt(), supported));
		});
		registryAccess.add(enchantments);
		addLevel(Level.OVERWORLD, "{\"min_y\":-64,\"height\":384,\"has_skylight\":true,\"has_raids\":true,\"effects\":\"minecraft:overworld\"}",
				String.format(FLAT, "{\"block\":\"minecraft:bedrock\",\"height\":1},{\"block\":\"minecraft:dirt\",\"height\":2},{\"block\":\"minecraft:grass_block\",\"height\":1}"));
		addLevel(Level.NETHER, "{\"min_y\":0,\"height\":256,\"has_skylight\":false,\"has_raids\":false,\"effects\":\"minecraft:the_nether\"}",
				String.format(FLAT, "{\"block\":\"minecraft:bedrock\",\"height\":1},{\"block\":\"minecraft:netherrack\",\"height\":63}"));
		addLevel(Level.END, "{\"min_y\":0,\"height\":256,\"has_skylight\":false,\"has_raids\":true,\"effects\":\"minecraft:the_end\"}", "{}");
		Map<ResourceLocation, JsonObject> types = ModResources.json("dimension_type");
		ModResources.json("dimension").forEach((id, json) -> {
			ResourceLocation typeId = ResourceLocation.parse(json.get("type").getAsString());
			if (!types.containsKey(typeId))
				throw new IllegalStateException("Dimension " + id + " names the unknown dimension type " + typeId);
			levels.put(ResourceKey.create(Registries.DIMENSION, id), new ServerLevel(this, ResourceKey.create(Registries.DIMENSION, id), DimensionType.read(types.get(typeId), json), registryAccess));
		});
		ServerLifecycleHooks.setCurrentServer(this);
		// The game builds its commands again on each datapack reload; this stub builds them and
		// posts RegisterCommandsEvent only once.
		executeBlocking(() -> {
			commands = new Commands();
			NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
		});
	}

	private void addLevel(ResourceKey<Level> key, String type, String dimension) {
		levels.put(key, new ServerLevel(this, key, DimensionType.read(JsonParser.parseString(type).getAsJsonObject(), JsonParser.parseString(dimension).getAsJsonObject()), registryAccess));
	}

	public boolean isSameThread() {
		return Thread.currentThread() == serverThread;
	}

	/** Runs the task on the server thread and waits for it. */
	public void executeBlocking(Runnable task) {
		executeBlocking(() -> {
			task.run();
			return null;
		});
	}

	public <T> T executeBlocking(Supplier<T> task) {
		if (isSameThread())
			return task.get();
		Future<T> future = executor.submit(task::get);
		try {
			return future.get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof RuntimeException r)
				throw r;
			if (e.getCause() instanceof Error err)
				throw err;
			throw new IllegalStateException(e.getCause());
		}
	}

	/** One tick: the levels' entities, the players, then ServerTickEvent.Post; the dead respawn. */
	public void tickServer() {
		executeBlocking(() -> {
			for (ServerLevel level : levels.values())
				level.tick();
			for (ServerPlayer player : new ArrayList<>(playerList.getPlayers()))
				player.tick();
			tickCount++;
			// This stub posts no ServerTickEvent.Pre before the tick, as NeoForge does; only Post.
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
			// The game respawns a dead player only when its client asks; this stub respawns every
			// dead player at the end of each tick.
			for (ServerPlayer player : new ArrayList<>(playerList.getPlayers()))
				if (player.isDeadOrDying())
					playerList.respawn(player);
		});
	}

	public void log(String line) {
		console.accept(line);
	}

	public void stop() {
		executor.shutdownNow();
	}

	@Nullable
	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public Commands getCommands() {
		return commands;
	}
}
