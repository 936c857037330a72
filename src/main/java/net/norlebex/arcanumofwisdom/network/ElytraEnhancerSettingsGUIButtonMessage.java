/*
 * Carries a button press from the elytra enhancer settings screen to the server as a button index
 * plus a block position, then runs the matching procedure there. The codec writes and reads the
 * four ints in one fixed order. handleData acts only on serverbound packets and queues
 * handleButtonAction on the game thread, which checks the chunk and dispatches by index.
 * registerMessage hands the type, codec and handler to the mod's network registration during
 * common setup.
 */
package net.norlebex.arcanumofwisdom.network;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.procedures.CloseGUIsProcedure;
import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerEEPSDelayProcedure;
import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerEEPSDelayResetProcedure;
import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerEEPSSpeedProcedure;
import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerEEPSSpeedResetProcedure;
import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerEEPSToggleProcedure;
import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerEEPSVolumeProcedure;
import net.norlebex.arcanumofwisdom.procedures.ElytraEnhancerEEPSVolumeResetProcedure;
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

/**
 * Listening on the mod event bus is what makes registerMessage run at common setup.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ElytraEnhancerSettingsGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * Identifier the payload is registered and matched under, so both sides must use the same
	 * namespace and path.
	 */
	public static final CustomPacketPayload.Type<ElytraEnhancerSettingsGUIButtonMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("arcanum_of_wisdom", "elytra_enhancer_settings_gui_buttons"));
	
	/**
	 * Each field goes out as a 4-byte int in the order buttonID, x, y, z, so every message is 16
	 * bytes.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ElytraEnhancerSettingsGUIButtonMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, ElytraEnhancerSettingsGUIButtonMessage message) -> {
				buffer.writeInt(message.buttonID);
				buffer.writeInt(message.x);
				buffer.writeInt(message.y);
				buffer.writeInt(message.z);
			},
			(RegistryFriendlyByteBuf buffer) -> new ElytraEnhancerSettingsGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));
	
	@Override
	public Type<ElytraEnhancerSettingsGUIButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Payloads flowing toward the client are ignored, so a press only takes effect on the server.
	 */
	public static void handleData(final ElytraEnhancerSettingsGUIButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If the queued work fails, the sender's connection is closed with the exception
			// message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Indexes 0 to 7 each map to exactly one procedure, and any other index does nothing. The
	 * checks are separate ifs, but an index can match only one of them.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// ignore presses at positions whose chunk is not loaded
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {

			ElytraEnhancerEEPSToggleProcedure.execute(entity);
		}
		if (buttonID == 1) {

			ElytraEnhancerEEPSVolumeProcedure.execute(entity);
		}
		if (buttonID == 2) {

			ElytraEnhancerEEPSSpeedProcedure.execute(entity);
		}
		if (buttonID == 3) {

			ElytraEnhancerEEPSDelayProcedure.execute(entity);
		}
		if (buttonID == 4) {

			// Index 4 is the only one that calls a procedure outside the ElytraEnhancerEEPS
			// family.
			CloseGUIsProcedure.execute(entity);
		}
		if (buttonID == 5) {

			ElytraEnhancerEEPSVolumeResetProcedure.execute(entity);
		}
		if (buttonID == 6) {

			ElytraEnhancerEEPSSpeedResetProcedure.execute(entity);
		}
		if (buttonID == 7) {

			ElytraEnhancerEEPSDelayResetProcedure.execute(entity);
		}
		
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registering handleData as the handler means every received copy passes through its flow
		// check first.
		ArcanumOfWisdomMod.addNetworkMessage(TYPE, STREAM_CODEC, ElytraEnhancerSettingsGUIButtonMessage::handleData);
	}
}
