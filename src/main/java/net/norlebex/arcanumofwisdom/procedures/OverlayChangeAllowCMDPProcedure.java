/*
 * Clears overlayForce and overlayChange in the world's shared map variables, syncing after each
 * change. It then schedules overlayChangeToggle to be raised, so OverlayChangeToggleProcedure
 * rewrites players' overlays.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class OverlayChangeAllowCMDPProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// overlayForce is cleared and synced on every call, before the check, so the reply below
		// depends only on overlayChange.
		ArcanumOfWisdomModVariables.MapVariables.get(world).overlayForce = false;
		ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		if (ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange) {
			ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange = false;
			ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Overlay changes are already allowed for everybody!"), false);
		}
		// The toggle is raised even when nothing changed, through queueServerWork with delay 1
		// rather than directly.
		ArcanumOfWisdomMod.queueServerWork(1, () -> {
			ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChangeToggle = true;
			ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		});
	}
}
