/*
 * Sends presses from a command-list screen's buttons to the server as an int button ID with a
 * block position, then runs the matching procedure there. Encoding and decoding both use the order
 * buttonID, x, y, z. The type is registered during common setup. Only serverbound packets are
 * acted on, and they are queued to the main thread.
 */
package net.norlebex.arcanumofwisdom.network;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.procedures.CloseGUIsProcedure;
import net.norlebex.arcanumofwisdom.procedures.OpenAOWCommandListGUI2Procedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record AOWCommandListGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * This path is the only thing that separates this payload from the second command-list
	 * message, which has an identical layout.
	 */
	public static final CustomPacketPayload.Type<AOWCommandListGUIButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "aow_command_list_gui_buttons"));
	public static final StreamCodec<RegistryFriendlyByteBuf, AOWCommandListGUIButtonMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, AOWCommandListGUIButtonMessage message) -> {
				buffer.writeInt(message.buttonID);
				buffer.writeInt(message.x);
				buffer.writeInt(message.y);
				buffer.writeInt(message.z);
			},
			(RegistryFriendlyByteBuf buffer) -> new AOWCommandListGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<AOWCommandListGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final AOWCommandListGUIButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork moves the action onto the main thread. A failure there disconnects the
			// sending client with the error message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Button 0 closes the GUI, and button 1 opens the second command-list screen at the sent
	 * position. Every other ID is ignored, as is any press at a position in an unloaded chunk.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// ignore presses at positions whose chunk is not loaded
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			CloseGUIsProcedure.execute(entity);
		}
		if (buttonID == 1) {

			OpenAOWCommandListGUI2Procedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered once during common setup, in the same way as the other button messages.
		ArcanumOfWisdomMod.addNetworkMessage(TYPE, STREAM_CODEC, AOWCommandListGUIButtonMessage::handleData);
	}
}
