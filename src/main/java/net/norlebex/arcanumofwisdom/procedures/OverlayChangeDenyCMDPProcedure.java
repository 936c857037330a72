/*
 * Clears overlayForce, then sets overlayChange in the world's shared map variables, syncing after
 * each change. It then schedules overlayChangeToggle so OverlayChangeToggleProcedure reapplies
 * players' overlays.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class OverlayChangeDenyCMDPProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// overlayForce is always cleared first, so a Force setting is dropped even when
		// overlayChange was already set.
		ArcanumOfWisdomModVariables.MapVariables.get(world).overlayForce = false;
		ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		if (!ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange) {
			ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange = true;
			ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Overlay changes are already denied for everybody!"), false);
		}
		// The toggle is raised whether or not anything changed.
		ArcanumOfWisdomMod.queueServerWork(1, () -> {
			ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChangeToggle = true;
			ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		});
	}
}
