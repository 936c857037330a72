/*
 * Cycles a player's overlay display through three states on each call: neither flag set, then
 * overlay, then overlay2, then back to neither. This happens only while the world-wide
 * overlayChange flag is false. When that flag is true, the player's state is left as it is and, on
 * the server side only, the player is told how to allow changes. Each flag write is followed by
 * its own syncPlayerVariables call, so the stored player data is pushed after every single
 * assignment rather than once per toggle.
 */
package net.norlebex.arcanumofwisdom.procedures;

import net.norlebex.arcanumofwisdom.network.ArcanumOfWisdomModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ToggleOverlayProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// overlayChange works as a lock: false means toggling is permitted, true means it is
		// denied.
		if (!ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange) { // changes allowed

            // The two flags are read as a state pair. Traced from fresh data, (false,false)
            // becomes (true,false) on the first call, (false,true) on the second and (false,false)
            // again on the third.
            if(!(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay &&
                (!(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay2)){  // both false -> overlay 1
                {
                    boolean _setval = true;
                    entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlay = _setval;
                    entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
                }
                {
                    boolean _setval = false;
                    entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlay2 = _setval;
                    entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
                }
            }

            else if((entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay &&
               (!(entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES)).overlay2)){ // overlay1 true overlay2 false -> overlay2
               {
                   boolean _setval = false;
                   // Clearing overlay before setting overlay2 means the first sync pushes
                   // (false,false), so both flags are never pushed as true together.
                   entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlay = _setval;
                   entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
               }
               {
                   boolean _setval = true;
                   entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlay2 = _setval;
                   entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
               }
            }

            else{   // overlay2 true -> both false
                {
                    // This branch is reached whenever overlay2 is true, whatever overlay holds, so
                    // a (true,true) pair also resets to both off.
                    boolean _setval = false;
                    entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlay = _setval;
                    entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
                }
                {
                    boolean _setval = false;
                    entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).overlay2 = _setval;
                    entity.getData(ArcanumOfWisdomModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
                }
            }

        }
		else if(ArcanumOfWisdomModVariables.MapVariables.get(world).overlayChange){
			// Only players on a server-side level get a message; non-player entities and
			// client-side calls get nothing, and the overlay flags stay unchanged.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				{
					// Passing false as the second argument puts the text in chat rather than the
					// action bar.
					_player.displayClientMessage(Component.literal("Overlay change denied. Ask your admin for help or execute /aow overlayChange allow to allow overlay changes."), false);
				}


		}
		else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				{
					_player.displayClientMessage(Component.literal("Error: Overlay could not be changed. Try executing /aow overlayChange allow"), false);
				}
		}
	}
}
