/*
 * Bootstraps the mod. The constructor, given the mod event bus, puts this instance on the game
 * bus, hands each deferred registry to the mod bus and creates four travel handlers. Other code
 * records network payloads through addNetworkMessage; when the payload registration event fires,
 * registerNetworking registers all of them as two-way and refuses any further additions. It also
 * runs a delayed server task queue: queueServerWork stores an action with a tick count, and the
 * per-tick handler counts every entry down and runs those that reach zero.
 */
package net.norlebex.arcanumofwisdom;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModBlocks;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModItems;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMenus;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModMobEffects;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModParticleTypes;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModPotions;
import net.norlebex.arcanumofwisdom.init.ArcanumOfWisdomModSounds;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.norlebex.arcanumofwisdom.procedures.ArcanaAetherTravelBackPProcedure;
import net.norlebex.arcanumofwisdom.procedures.ArcanaAetherTravelPProcedure;
import net.norlebex.arcanumofwisdom.procedures.ArcanaNetherTravelBackPProcedure;
import net.norlebex.arcanumofwisdom.procedures.ArcanaNetherTravelPProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("arcanum_of_wisdom")
public class ArcanumOfWisdomMod {
	public static final String MODID = "arcanum_of_wisdom";

	public ArcanumOfWisdomMod(IEventBus modEventBus) {
		// Needed so the @SubscribeEvent tick method below receives server ticks; the mod bus
		// listener on the next line is separate and only covers payload registration.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		ArcanumOfWisdomModSounds.REGISTRY.register(modEventBus);
		ArcanumOfWisdomModBlocks.REGISTRY.register(modEventBus);
		ArcanumOfWisdomModItems.REGISTRY.register(modEventBus);
		ArcanumOfWisdomModParticleTypes.REGISTRY.register(modEventBus);
		ArcanumOfWisdomModPotions.REGISTRY.register(modEventBus);
		ArcanumOfWisdomModMobEffects.REGISTRY.register(modEventBus);
		ArcanumOfWisdomModMenus.REGISTRY.register(modEventBus);
		ArcanumOfWisdomModVariables.ATTACHMENT_TYPES.register(modEventBus);
		// These handlers register themselves on the game bus when constructed, once each.
		new ArcanaAetherTravelPProcedure();
		new ArcanaAetherTravelBackPProcedure();
		new ArcanaNetherTravelPProcedure();
		new ArcanaNetherTravelBackPProcedure();
	}

	/**
	 * Flips to true once the payload event has been handled; from then on addNetworkMessage
	 * throws, because entries added later would never reach the registrar.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice keeps only the later codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts let each stored codec and handler, typed only as NetworkMessage<?>, be
		// passed where the registrar wants types that match the key; playBidirectional lets the
		// payload travel either way.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Adds the action only when called on a thread of the server thread group; calls from any
	 * other thread are dropped without notice. A count of 1 runs after the next server tick, and 0
	 * or a negative count also runs then, since the check comes after the decrement.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			// Example: an entry queued with 3 becomes 2, then 1, then 0, and runs at the end of
			// the third server tick after queuing. The count is changed inside the entry itself.
			work.setValue(work.getValue() - 1);
			if (work.getValue() <= 0)
				actions.add(work);
		});
		// Due work leaves the queue before it runs, so work it queues itself stays for later ticks.
		workQueue.removeAll(actions);
		actions.forEach(e -> e.getKey().run());
	}
}
