// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The registered payload types; turns payloads into bytes and back through their StreamCodec.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Payload types sit in one static map shared by both sides, with no per-connection negotiation or
 * protocol version check, unlike NeoForge.
 */
public class NetworkRegistry {
	private record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<? extends CustomPacketPayload> handler) {
	}

	private static final Map<ResourceLocation, Entry> PAYLOADS = new HashMap<>();

	static void register(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<? extends CustomPacketPayload> handler) {
		if (PAYLOADS.putIfAbsent(type.id(), new Entry(codec, handler)) != null)
			throw new IllegalStateException("Payload " + type.id() + " registered twice");
	}

	@SuppressWarnings("unchecked")
	public static byte[] encode(CustomPacketPayload payload, RegistryAccess access) {
		Entry entry = PAYLOADS.get(payload.type().id());
		if (entry == null)
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), access);
		buf.writeUtf(payload.type().id().toString());
		((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) entry.codec).encode(buf, payload);
		byte[] bytes = new byte[buf.readableBytes()];
		buf.unwrap().readBytes(bytes);
		return bytes;
	}

	private record Context(PacketFlow flow, Player player, Connection connection) implements IPayloadContext {
	}

	/** Decodes the payload and hands it to its handler on the receiving side. */
	@SuppressWarnings("unchecked")
	public static void handle(byte[] bytes, RegistryAccess access, PacketFlow flow, Player player, Connection connection) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(bytes), access);
		Entry entry = PAYLOADS.get(ResourceLocation.parse(buf.readUtf()));
		CustomPacketPayload payload = ((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) entry.codec).decode(buf);
		((IPayloadHandler<CustomPacketPayload>) entry.handler).handle(payload, new Context(flow, player, connection));
	}
}
