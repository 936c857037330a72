// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The server's player: game mode, connection, menus, teleports, and the state it sends its client.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerClosePacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetContentPacket;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	public ServerGamePacketListenerImpl connection;
	private final PlayerAdvancements advancements;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
		this.advancements = new PlayerAdvancements(this);
	}

	/** Stand-in: a respawned player keeps the same advancement progress. */
	public ServerPlayer(MinecraftServer server, ServerLevel level, ServerPlayer old) {
		super(level, old.getGameProfile());
		this.server = server;
		this.advancements = old.advancements;
		this.advancements.setPlayer(this);
		this.gameMode.changeGameModeForPlayer(old.gameMode.getGameModeForPlayer());
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		connection.send(new ClientboundSystemChatPacket(message, actionBar));
	}

	public void sendSystemMessage(Component message) {
		displayClientMessage(message, false);
	}

	@Override
	public boolean isCreative() {
		return gameMode.isCreative();
	}

	public boolean setGameMode(GameType type) {
		if (!gameMode.changeGameModeForPlayer(type))
			return false;
		connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.CHANGE_GAME_MODE, type.ordinal()));
		connection.send(new ClientboundPlayerAbilitiesPacket(getAbilities()));
		return true;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, position(), serverLevel(), server);
	}

	@Override
	public void teleportTo(double x, double y, double z) {
		teleportTo(serverLevel(), x, y, z, getYRot(), getXRot());
	}

	public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		setYRot(yRot);
		setXRot(xRot);
		if (level == level()) {
			setPos(x, y, z);
			connection.send(new ClientboundPlayerPositionPacket(x, y, z, yRot, xRot));
			return;
		}
		ResourceKey<Level> from = level().dimension();
		serverLevel().removePlayer(this);
		setLevel(level);
		setPos(x, y, z);
		setDeltaMovement(Vec3.ZERO);
		level.addPlayer(this);
		connection.send(new ClientboundRespawnPacket(getId(), level.dimension(), level.dimensionType(), level.placedBlocks(), x, y, z, yRot, xRot, false));
		connection.send(new ClientboundPlayerAbilitiesPacket(getAbilities()));
		for (MobEffectInstance effect : getActiveEffects())
			connection.send(new ClientboundUpdateMobEffectPacket(getId(), effect, false));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, level.dimension()));
	}

	/** Stand-in: the position and motion the client computed for its player (the client moves its own player). */
	public void absMoveFromClient(double x, double y, double z, Vec3 deltaMovement, float yRot, float xRot, boolean onGround) {
		double dy = y - getY();
		setPos(x, y, z);
		setDeltaMovement(deltaMovement);
		setYRot(yRot);
		setXRot(xRot);
		if (!onGround && dy < 0)
			fallDistance -= (float) dy;
		if (onGround && !this.onGround) {
			double safe = getAttributeValue(Attributes.SAFE_FALL_DISTANCE);
			if (fallDistance > safe)
				hurt(new DamageSource(registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DamageTypes.FALL), null, null),
						(float) Math.ceil((fallDistance - safe) * getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER)));
			fallDistance = 0;
		}
		this.onGround = onGround;
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/**
	 * Unlike the game, this stub posts no PlayerContainerEvent.Open and gives the new menu no slot
	 * listener, so slots are not synced as they change.
	 */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (containerMenu != inventoryMenu) {
			if (provider.shouldTriggerClientSideContainerClosingOnOpen())
				closeContainer();
			else
				doCloseContainer();
		}
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
		extraDataWriter.accept(buf);
		byte[] extraData = new byte[buf.readableBytes()];
		buf.unwrap().readBytes(extraData);
		connection.send(new ClientboundOpenScreenPacket(menu.containerId, menu.getType(), provider.getDisplayName(), extraData));
		containerMenu = menu;
		return OptionalInt.of(containerCounter);
	}

	@Override
	public void closeContainer() {
		connection.send(new ClientboundContainerClosePacket(containerMenu.containerId));
		doCloseContainer();
	}

	public void doCloseContainer() {
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}

	@Override
	protected void onEffectChanged(MobEffectInstance instance) {
		if (connection != null)
			connection.send(new ClientboundUpdateMobEffectPacket(getId(), instance, false));
	}

	@Override
	protected void onEffectRemoved(MobEffectInstance instance) {
		if (connection != null)
			connection.send(new ClientboundRemoveMobEffectPacket(getId(), instance.getEffect().value()));
	}

	@Override
	protected void die(DamageSource source) {
		server.getPlayerList().broadcastSystemMessage(Component.literal(getName().getString() + " died"));
	}

	@Override
	public void tick() {
		super.tick();
		Map<Holder<Attribute>, Double> changed = new HashMap<>();
		for (AttributeInstance instance : getAttributes().getInstances())
			if (instance.takeDirty())
				changed.put(instance.getAttribute(), instance.getBaseValue());
		if (!changed.isEmpty())
			connection.send(new ClientboundUpdateAttributesPacket(getId(), changed));
		connection.send(new ClientboundContainerSetContentPacket(getInventory()));
	}
}
