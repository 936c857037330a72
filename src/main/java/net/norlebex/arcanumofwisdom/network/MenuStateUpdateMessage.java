/*
 * Carries one menu element's state between client and server and stores it in the open menu's
 * state map. Each message names an element by an int type and a string name. Its value is a
 * String, Double or Boolean, tagged on the wire so the decoder rebuilds the right Java type.
 * Either direction is accepted. The receiving side files the value under a combined key, and a
 * client also forwards it to the open screen.
 */
package net.norlebex.arcanumofwisdom.network;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMenus;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModScreens;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record MenuStateUpdateMessage(int elementType, String name, Object elementState) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<MenuStateUpdateMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "menustate_update"));
	public static final StreamCodec<RegistryFriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, MenuStateUpdateMessage message) -> {
				buffer.writeInt(message.elementType);
				buffer.writeUtf(message.name);
				// A type tag comes first: 0 String, 1 Double, 2 Boolean.
				if (message.elementState instanceof String stringState) {
					// The tag is written before the value so the decoder knows which read call to
					// make next.
					buffer.writeInt(0);
					buffer.writeUtf(stringState);
				} else if (message.elementState instanceof Double doubleState) {
					buffer.writeInt(1);
					buffer.writeDouble(doubleState);
				} else if (message.elementState instanceof Boolean booleanState) {
					buffer.writeInt(2);
					buffer.writeBoolean(booleanState);
				}
			},
			(RegistryFriendlyByteBuf buffer) -> {
				int elementType = buffer.readInt();
				String name = buffer.readUtf();
				// A tag other than 0, 1 or 2 leaves the state null rather than failing.
				Object elementState = null;
				int stateType = buffer.readInt();
				if (stateType == 0) {
					elementState = buffer.readUtf();
				} else if (stateType == 1) {
					elementState = buffer.readDouble();
				} else if (stateType == 2) {
					elementState = buffer.readBoolean();
				}
				return new MenuStateUpdateMessage(elementType, name, elementState);
			});

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	public static void handleData(final MenuStateUpdateMessage message, final IPayloadContext context) {
		// The work runs on the main thread. The message is dropped if the player's open menu is
		// not a MenuAccessor, and an exception disconnects the connection with its message.
		context.enqueueWork(() -> {
			// On the server this is the sender's open menu, on the client the client's own menu.
			if (context.player().containerMenu instanceof ArcanumOfWisdomModMenus.MenuAccessor menu) {
				// The key joins type and name with a colon. For example, type 2 and name "speed"
				// give "2:speed", so the same name used by different element types does not
				// collide.
				menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
				// The screen is updated only for clientbound messages, and only when the current
				// screen implements ScreenAccessor.
				if (context.flow() == PacketFlow.CLIENTBOUND && Minecraft.getInstance().screen instanceof ArcanumOfWisdomModScreens.ScreenAccessor accessor)
					accessor.updateMenuState(message.elementType, message.name, message.elementState);
			}
		}).exceptionally(e -> {
			context.connection().disconnect(Component.literal(e.getMessage()));
			return null;
		});
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered during common setup; unlike the button messages, this handler is used for
		// both directions.
		ArcanumOfWisdomMod.addNetworkMessage(TYPE, STREAM_CODEC, MenuStateUpdateMessage::handleData);
	}
}
