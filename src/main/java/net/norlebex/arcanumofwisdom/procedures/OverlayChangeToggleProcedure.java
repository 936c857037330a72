/*
 * Runs after each player tick. While the world-wide overlayChangeToggle flag is raised, it
 * rewrites that player's overlay and overlay2 variables from the overlayChange and overlayForce
 * flags that the Allow, Deny and Force procedures set. The flag is cleared by queued work rather
 * than at once, so other players' ticks still see it. A public two-argument execute lets other
 * code run the same check without an event.
 */
package net.norlebex.arcanumofwisdom.procedures;

import javax.annotation.Nullable;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * EventBusSubscriber lets the bus find the static onPlayerTick handler without manual
 * registration.
 */
@EventBusSubscriber
public class OverlayChangeToggleProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The event is passed along, but the private execute never reads it.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Same check without an event, for callers outside the tick handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The flag is cleared by queued server work at the end of the tick, after every online
		// player's tick has read it. So the update runs once per raised flag for each player.
		if (ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChangeToggle) {
			// Each player tick that sees the flag queues its own clearing task; the extra tasks
			// just set it false again and sync.
			ArcanumOfWisdomMod.queueServerWork(1, () -> {
				ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChangeToggle = false;
				ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
			});
			// Neither flag gives overlay true, both flags give true, overlayChange alone gives
			// false, and overlayForce alone falls to the final branch. Every branch clears and
			// syncs overlay2 before it sets overlay.
			if (!ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange && !ArcanumOfWisdomModVariables.MapVariables.get(world).overlayForce) {
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay2 = false;
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay = true;
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				// The message goes only to a player on the server side, once per player whose tick
				// handled the flag.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("All overlays activated!"), false);
			} else if (ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange && ArcanumOfWisdomModVariables.MapVariables.get(world).overlayForce) {
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay2 = false;
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay = true;
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("All overlays activated!"), false);
			} else if (ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange && !ArcanumOfWisdomModVariables.MapVariables.get(world).overlayForce) {
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay2 = false;
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay = false;
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("All overlays deactivated!"), false);
			} else {
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay2 = false;
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay = false;
				(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
				// Runs only when overlayChange is false and overlayForce is true. Allow, Deny and
				// Force never leave that pair, since Allow and Deny clear overlayForce and Force
				// sets overlayChange.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Unexspected error: All overlays deactivated!"), false);
			}
		}
	}
}
