/*
 * Sets both overlayChange and overlayForce in the world's shared map variables, each only if it is
 * not yet set, then schedules overlayChangeToggle for OverlayChangeToggleProcedure. The two checks
 * are independent, so a repeated call sends the player two "already" messages.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.ArcanumOfWisdomMod;
import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class OverlayChangeForceCMDPProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Unlike Allow and Deny, this path never clears a flag, so after it both flags are set
		// whatever they were before.
		if (!ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange) {
			ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange = true;
			ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Overlay changes are already denied for everybody!"), false);
		}
		if (!ArcanumOfWisdomModVariables.MapVariables.get(world).overlayForce) {
			ArcanumOfWisdomModVariables.MapVariables.get(world).overlayForce = true;
			ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Overlay changes are already forced for everybody!"), false);
		}
		// As in the other overlay commands, the toggle is raised through queueServerWork with
		// delay 1.
		ArcanumOfWisdomMod.queueServerWork(1, () -> {
			ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChangeToggle = true;
			ArcanumOfWisdomModVariables.MapVariables.get(world).syncData(world);
		});
	}
}
