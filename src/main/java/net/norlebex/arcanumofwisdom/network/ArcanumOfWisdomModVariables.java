/*
 * Keeps the mod's persistent state in two scopes and keeps clients in step with it. Per-player
 * values live in a serializable attachment that is copied on death. They are pushed to the owning
 * client on login, respawn and dimension change. World-wide values are a SavedData stored once
 * with the overworld. syncData pushes them to all players, and login pushes them to the joining
 * player. Two payload types carry these copies as NBT. Both are registered in common setup and are
 * applied on the client's main thread only when flowing from server to client.
 */
package net.norlebex.arcanumofwisdom.network;

import java.util.function.Supplier;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ArcanumOfWisdomModVariables {
	/**
	 * The supplier returned by register only resolves after this DeferredRegister has been
	 * registered to the mod event bus.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, ArcanumOfWisdomMod.MODID);
	// copyOnDeath keeps the player's variables on the new player entity after a respawn.
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync payload types are registered here so the sends below have a known type and
		// codec.
		ArcanumOfWisdomMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
		ArcanumOfWisdomMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The instanceof check skips client-side players, so only the server sends.
			if (event.getEntity() instanceof ServerPlayer player) {
				// The player first receives their own variables, then the shared world-wide copy.
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
				// dataType 0 goes on the wire, but the client handler never reads it.
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(0, MapVariables.get(player.level())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// The player entity is new after a respawn, so the values copied onto it are sent
			// again.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// The client's copy is resent after every dimension change. As at respawn, this only
			// runs for server-side players.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}
	}

	/**
	 * World-wide flags that are saved with the world and mirrored to clients. All three read as
	 * false when their key is missing, because getBoolean returns false for absent keys.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * File name under the overworld's data storage; changing it makes existing worlds start
		 * from the defaults.
		 */
		public static final String DATA_NAME = "arcanum_of_wisdom_mapvars";
		public boolean overlayChange = false;
		public boolean overlayForce = false;
		public boolean overlayChangeToggle = false;

		/**
		 * Factory used when saved data exists: it builds a default instance and then overwrites
		 * its fields from the tag.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			overlayChange = nbt.getBoolean("overlayChange");
			overlayForce = nbt.getBoolean("overlayForce");
			overlayChangeToggle = nbt.getBoolean("overlayChangeToggle");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putBoolean("overlayChange", overlayChange);
			nbt.putBoolean("overlayForce", overlayForce);
			nbt.putBoolean("overlayChangeToggle", overlayChangeToggle);
			return nbt;
		}

		/**
		 * Call this after changing a field on the server. setDirty marks the data to be saved, and
		 * the broadcast sends all three flags to every player, not just the changed one. On a
		 * client world only setDirty runs.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (world instanceof Level level && !level.isClientSide())
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(0, this));
		}

		// The client's copy, filled by SavedDataSyncMessage.
		static MapVariables clientSide = new MapVariables();

		/**
		 * Picks the copy by world type. Any server world, whatever its dimension, resolves to the
		 * one instance stored with the overworld. Every other LevelAccessor gets the client copy.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// One copy per server, kept with the overworld's data.
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			} else {
				// Until the first sync arrives, this returns the defaults, all false.
				return clientSide;
			}
		}
	}

	/**
	 * Carries a SavedData to clients as an int followed by its NBT. The decoder always builds a
	 * MapVariables, so whatever is sent is read back as one.
	 */
	public record SavedDataSyncMessage(int dataType, SavedData data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ArcanumOfWisdomMod.MODID, "saved_data_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
			buffer.writeInt(message.dataType);
			// The data's own save method defines the payload, so a new MapVariables field only
			// reaches clients if both save and read handle it.
			buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			int dataType = buffer.readInt();
			MapVariables data = new MapVariables();
			data.read(buffer.readNbt(), buffer.registryAccess());
			return new SavedDataSyncMessage(dataType, data);
		});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			// Messages with null data are skipped, not applied.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> {
					// The NBT round trip copies the values into the existing clientSide object
					// instead of replacing it. References already obtained from MapVariables.get
					// on the client therefore see the new values.
					CompoundTag nbt = message.data.save(new CompoundTag(), context.player().registryAccess());
					MapVariables.clientSide.read(nbt, context.player().registryAccess());
				}).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	/**
	 * Per-player values. The initializers are defaults only for a player with no saved data.
	 * deserializeNBT sets every field, so a key missing from the tag reads as 0 or false. For
	 * example, a tag without elytraEnhancer_volume gives 0, not 0.6.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double wisdom = 0;
		public boolean waterracer_active = false;
		public boolean lavaracer_active = false;
		public boolean shadowwarrior_active = false;
		public boolean arcana_active = false;
		public boolean nighthunter_active = false;
		public boolean lvleffects = false;
		public boolean overlay = false;
		public boolean overlay2 = false;
		public double overlayOffsetX = 0;
		public double overlayOffsetY = 0;
		public boolean startup_message = false;
		public boolean debugOverlay = false;
		public boolean elytraEnhancer_warnings = true;
		public double elytraEnhancer_volume = 0.6;
		public double elytraEnhancer_speed = 0.05;
		public double elytraEnhancer_delay = 60;
		public double elytraEnhancer_timer = 0;
		public boolean elytraEnhancer_overlay = false;
		public boolean elytraEnhancer_stall = false;
		public boolean elytraEnhancer_terrain = false;
		public boolean elytraEnhancer_overspeed = false;
		public boolean elytraEnhancer_inversion = false;
		public boolean elytraEnhancer_collisionCourse = false;
		public double RST_craftingProgress = 0;
		public double RST_craftingTime = 200;
		public double holybranch_secattack_cooldown = 0;
		public double holybranch_ultattack_cooldown = 0;
		public boolean holybranch_ability_1 = false;
		public boolean holybranch_ability_ult = false;
		public double shadowpower_cooldown = 0;
		public double NAS_Shield_Timer = 0;
		public double regenHP_regens = 0;
		public boolean InstantComeback_revive_active = false;
		public boolean ALTCombineWork = false;
		public boolean ArcanaAetherTravelTriggered = false;
		public boolean ArcanaNetherTravelTriggered = false;
		public boolean PD_ElytraEnhancer = false;
		public boolean PD_RegenHP = false;
		public boolean PD_Totem = false;
		public boolean PD_InstantSat = false;
		public boolean PD_RegenSat = false;
		public boolean PD_InstantComeback = false;
		public boolean PD_Armorbooster = false;
		public boolean PD_MiningBooster = false;
		public boolean PD_Fistbooster = false;
		public boolean PD_FistOfDoom = false;
		public boolean PD_RaidersElixir = false;
		public boolean PD_ReflexBooster = false;
		public boolean PD_AgilityBooster = false;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("wisdom", wisdom);
			nbt.putBoolean("waterracer_active", waterracer_active);
			nbt.putBoolean("lavaracer_active", lavaracer_active);
			nbt.putBoolean("shadowwarrior_active", shadowwarrior_active);
			nbt.putBoolean("arcana_active", arcana_active);
			nbt.putBoolean("nighthunter_active", nighthunter_active);
			nbt.putBoolean("lvleffects", lvleffects);
			nbt.putBoolean("overlay", overlay);
			nbt.putBoolean("overlay2", overlay2);
			nbt.putDouble("overlayOffsetX", overlayOffsetX);
			nbt.putDouble("overlayOffsetY", overlayOffsetY);
			nbt.putBoolean("startup_message", startup_message);
			nbt.putBoolean("debugOverlay", debugOverlay);
			nbt.putBoolean("elytraEnhancer_warnings", elytraEnhancer_warnings);
			nbt.putDouble("elytraEnhancer_volume", elytraEnhancer_volume);
			nbt.putDouble("elytraEnhancer_speed", elytraEnhancer_speed);
			nbt.putDouble("elytraEnhancer_delay", elytraEnhancer_delay);
			nbt.putDouble("elytraEnhancer_timer", elytraEnhancer_timer);
			nbt.putBoolean("elytraEnhancer_overlay", elytraEnhancer_overlay);
			nbt.putBoolean("elytraEnhancer_stall", elytraEnhancer_stall);
			nbt.putBoolean("elytraEnhancer_terrain", elytraEnhancer_terrain);
			nbt.putBoolean("elytraEnhancer_overspeed", elytraEnhancer_overspeed);
			nbt.putBoolean("elytraEnhancer_inversion", elytraEnhancer_inversion);
			nbt.putBoolean("elytraEnhancer_collisionCourse", elytraEnhancer_collisionCourse);
			nbt.putDouble("RST_craftingProgress", RST_craftingProgress);
			nbt.putDouble("RST_craftingTime", RST_craftingTime);
			nbt.putDouble("holybranch_secattack_cooldown", holybranch_secattack_cooldown);
			nbt.putDouble("holybranch_ultattack_cooldown", holybranch_ultattack_cooldown);
			nbt.putBoolean("holybranch_ability_1", holybranch_ability_1);
			nbt.putBoolean("holybranch_ability_ult", holybranch_ability_ult);
			nbt.putDouble("shadowpower_cooldown", shadowpower_cooldown);
			nbt.putDouble("NAS_Shield_Timer", NAS_Shield_Timer);
			nbt.putDouble("regenHP_regens", regenHP_regens);
			nbt.putBoolean("InstantComeback_revive_active", InstantComeback_revive_active);
			nbt.putBoolean("ALTCombineWork", ALTCombineWork);
			nbt.putBoolean("ArcanaAetherTravelTriggered", ArcanaAetherTravelTriggered);
			nbt.putBoolean("ArcanaNetherTravelTriggered", ArcanaNetherTravelTriggered);
			nbt.putBoolean("PD_ElytraEnhancer", PD_ElytraEnhancer);
			nbt.putBoolean("PD_RegenHP", PD_RegenHP);
			nbt.putBoolean("PD_Totem", PD_Totem);
			nbt.putBoolean("PD_InstantSat", PD_InstantSat);
			nbt.putBoolean("PD_RegenSat", PD_RegenSat);
			nbt.putBoolean("PD_InstantComeback", PD_InstantComeback);
			nbt.putBoolean("PD_Armorbooster", PD_Armorbooster);
			nbt.putBoolean("PD_MiningBooster", PD_MiningBooster);
			nbt.putBoolean("PD_Fistbooster", PD_Fistbooster);
			nbt.putBoolean("PD_FistOfDoom", PD_FistOfDoom);
			nbt.putBoolean("PD_RaidersElixir", PD_RaidersElixir);
			nbt.putBoolean("PD_ReflexBooster", PD_ReflexBooster);
			nbt.putBoolean("PD_AgilityBooster", PD_AgilityBooster);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			wisdom = nbt.getDouble("wisdom");
			waterracer_active = nbt.getBoolean("waterracer_active");
			lavaracer_active = nbt.getBoolean("lavaracer_active");
			shadowwarrior_active = nbt.getBoolean("shadowwarrior_active");
			arcana_active = nbt.getBoolean("arcana_active");
			nighthunter_active = nbt.getBoolean("nighthunter_active");
			lvleffects = nbt.getBoolean("lvleffects");
			overlay = nbt.getBoolean("overlay");
			overlay2 = nbt.getBoolean("overlay2");
			overlayOffsetX = nbt.getDouble("overlayOffsetX");
			overlayOffsetY = nbt.getDouble("overlayOffsetY");
			startup_message = nbt.getBoolean("startup_message");
			debugOverlay = nbt.getBoolean("debugOverlay");
			elytraEnhancer_warnings = nbt.getBoolean("elytraEnhancer_warnings");
			elytraEnhancer_volume = nbt.getDouble("elytraEnhancer_volume");
			elytraEnhancer_speed = nbt.getDouble("elytraEnhancer_speed");
			elytraEnhancer_delay = nbt.getDouble("elytraEnhancer_delay");
			elytraEnhancer_timer = nbt.getDouble("elytraEnhancer_timer");
			elytraEnhancer_overlay = nbt.getBoolean("elytraEnhancer_overlay");
			elytraEnhancer_stall = nbt.getBoolean("elytraEnhancer_stall");
			elytraEnhancer_terrain = nbt.getBoolean("elytraEnhancer_terrain");
			elytraEnhancer_overspeed = nbt.getBoolean("elytraEnhancer_overspeed");
			elytraEnhancer_inversion = nbt.getBoolean("elytraEnhancer_inversion");
			elytraEnhancer_collisionCourse = nbt.getBoolean("elytraEnhancer_collisionCourse");
			RST_craftingProgress = nbt.getDouble("RST_craftingProgress");
			RST_craftingTime = nbt.getDouble("RST_craftingTime");
			holybranch_secattack_cooldown = nbt.getDouble("holybranch_secattack_cooldown");
			holybranch_ultattack_cooldown = nbt.getDouble("holybranch_ultattack_cooldown");
			holybranch_ability_1 = nbt.getBoolean("holybranch_ability_1");
			holybranch_ability_ult = nbt.getBoolean("holybranch_ability_ult");
			shadowpower_cooldown = nbt.getDouble("shadowpower_cooldown");
			NAS_Shield_Timer = nbt.getDouble("NAS_Shield_Timer");
			regenHP_regens = nbt.getDouble("regenHP_regens");
			InstantComeback_revive_active = nbt.getBoolean("InstantComeback_revive_active");
			ALTCombineWork = nbt.getBoolean("ALTCombineWork");
			ArcanaAetherTravelTriggered = nbt.getBoolean("ArcanaAetherTravelTriggered");
			ArcanaNetherTravelTriggered = nbt.getBoolean("ArcanaNetherTravelTriggered");
			PD_ElytraEnhancer = nbt.getBoolean("PD_ElytraEnhancer");
			PD_RegenHP = nbt.getBoolean("PD_RegenHP");
			PD_Totem = nbt.getBoolean("PD_Totem");
			PD_InstantSat = nbt.getBoolean("PD_InstantSat");
			PD_RegenSat = nbt.getBoolean("PD_RegenSat");
			PD_InstantComeback = nbt.getBoolean("PD_InstantComeback");
			PD_Armorbooster = nbt.getBoolean("PD_Armorbooster");
			PD_MiningBooster = nbt.getBoolean("PD_MiningBooster");
			PD_Fistbooster = nbt.getBoolean("PD_Fistbooster");
			PD_FistOfDoom = nbt.getBoolean("PD_FistOfDoom");
			PD_RaidersElixir = nbt.getBoolean("PD_RaidersElixir");
			PD_ReflexBooster = nbt.getBoolean("PD_ReflexBooster");
			PD_AgilityBooster = nbt.getBoolean("PD_AgilityBooster");
		}

		/**
		 * Sends the whole set to its owning player and does nothing for a client-side entity. Call
		 * it after changing any field on the server so the client sees the change.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	/**
	 * Sends a player's complete variables to that player's client as a single NBT tag.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ArcanumOfWisdomMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())),
				(RegistryFriendlyByteBuf buffer) -> {
					// Decoding fills a fresh instance, so the message shares no state with the
					// receiver's attachment.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Only server-to-client copies are applied, on the client's main thread.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// The values are copied into the client player's existing attachment through an
				// NBT round trip rather than swapping the object. A failure disconnects with the
				// error message.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
