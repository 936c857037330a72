/*
 * Builds the /aow command tree on each command registration event and routes each leaf to one
 * procedure. Every executes lambda reads the same source data, the level, the source position and
 * the executing entity, then passes whichever subset its procedure takes; some procedures get the
 * whole context and pull their own arguments from it. The tree covers scale changes, dimensional
 * travel by id or preset, potion discovery, six game rule toggles, overlay settings, a refresh, sm
 * switches, a debug overlay and three GUI openers.
 */
package net.norlebex.arcanumofwisdom.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.norlebex.arcanumofwisdom.procedures.AoWScaleCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.AoWScaleResetAlgorithmCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.AoWScaleResetCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.AowDimensionalTravelIdCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.AowsmdisablePProcedure;
import net.norlebex.arcanumofwisdom.procedures.AowsmenablePProcedure;
import net.norlebex.arcanumofwisdom.procedures.ArcanaAetherDimensionalTravelProcedure;
import net.norlebex.arcanumofwisdom.procedures.ArcanaNetherDimensionalTravelProcedure;
import net.norlebex.arcanumofwisdom.procedures.DebugOverlayCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.DiscoverPotionsCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.GameruleToggleArcanaCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.GameruleToggleArcanaNetherAutoBonemealCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.GameruleToggleAutomaticVarResetsCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.GameruleToggleLVLEffectsCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.GameruleToggleLVLUpEffectsCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.GameruleToggleNoCooldownsCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.OpenAOWCommandListGUIProcedure;
import net.norlebex.arcanumofwisdom.procedures.OpenElytraEnhancerSettingsGUIProcedure;
import net.norlebex.arcanumofwisdom.procedures.OpenVillagerTradeListProcedure;
import net.norlebex.arcanumofwisdom.procedures.OverlayChangeAllowCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.OverlayChangeDenyCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.OverlayChangeForceCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.OverlayOffsetCMDPProcedure;
import net.norlebex.arcanumofwisdom.procedures.RefreshCMDPProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class AowCommand {
	/**
	 * Subscribed on the game bus, the default for this annotation; the event fires whenever a
	 * command dispatcher is built, such as on server start and on data pack reload, so the tree is
	 * registered again each time.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Procedures that receive only the context can get argument values only through it, so
		// renaming a node here (players, scale, toggle, X, Y, Z, dimension_id, aow_algorithm) must
		// be matched wherever those names are read.
		event.getDispatcher().register(Commands.literal("aow")
			.then(Commands.literal("scale")
				.then(Commands.literal("set")
					.then(Commands.argument("players", EntityArgument.entities())
						.then(Commands.argument("scale", DoubleArgumentType.doubleArg()).executes(arguments -> {
							// aow scale set <players> <scale>: the entity selector can match
							// several targets, and the double argument has no minimum or maximum,
							// so zero and negative values parse.
							ServerLevel world = arguments.getSource().getLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							AoWScaleCMDPProcedure.execute(arguments);
							// Every leaf returns 0; Brigadier takes this as the command's result
							// value, so it reflects neither success nor the number of targets.
							return 0;
						}))))
				.then(Commands.literal("reset")
					.then(Commands.literal("aow_algorithm")
						.then(Commands.argument("players", EntityArgument.entities()).executes(arguments -> {
							// aow scale reset aow_algorithm <players>: the literal aow_algorithm
							// sits beside the players argument, and Brigadier picks a matching
							// literal child over argument children, so typing the word
							// aow_algorithm always lands here rather than being read as a player
							// name.
							ServerLevel world = arguments.getSource().getLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							AoWScaleResetAlgorithmCMDPProcedure.execute(arguments);
							return 0;
						})))
					.then(Commands.argument("players", EntityArgument.entities())
						.then(Commands.argument("aow_algorithm", BoolArgumentType.bool()).executes(arguments -> {
							// aow scale reset <players> <true|false>: the same selector plus a
							// boolean named aow_algorithm, handled by a different procedure than
							// the branch above.
							ServerLevel world = arguments.getSource().getLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							AoWScaleResetCMDPProcedure.execute(arguments);
							return 0;
						})))))
			.then(Commands.literal("dimensionalTravel")
				.then(Commands.literal("id")
					.then(Commands.argument("dimension_id", StringArgumentType.string()).executes(arguments -> {
						// aow dimensionalTravel id <dimension_id>: StringArgumentType.string()
						// reads one unquoted word or a quoted string, and unquoted words allow
						// only letters, digits and _ - . +, so an id with a colon such as
						// namespace:path must be typed in quotes.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						AowDimensionalTravelIdCMDPProcedure.execute(world, x, y, z, arguments, entity);
						return 0;
					})
						.then(Commands.argument("X", DoubleArgumentType.doubleArg())
							.then(Commands.argument("Y", DoubleArgumentType.doubleArg())
								.then(Commands.argument("Z", DoubleArgumentType.doubleArg()).executes(arguments -> {
									// The X Y Z form ends in the same procedure with the same
									// inputs, including the source position rather than the typed
									// coordinates; any use of X, Y and Z has to come from the
									// context.
									ServerLevel world = arguments.getSource().getLevel();
									double x = arguments.getSource().getPosition().x();
									double y = arguments.getSource().getPosition().y();
									double z = arguments.getSource().getPosition().z();
									Entity entity = arguments.getSource().getEntity();
									AowDimensionalTravelIdCMDPProcedure.execute(world, x, y, z, arguments, entity);
									return 0;
								}))))))
				.then(Commands.literal("preset")
					.then(Commands.literal("arcanaAether").executes(arguments -> {
						// Presets pass only the level and the executing entity; getEntity returns
						// null when the source has no entity, such as the server console.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						ArcanaAetherDimensionalTravelProcedure.execute(world, entity);
						return 0;
					}))
					.then(Commands.literal("arcanaNether").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						ArcanaNetherDimensionalTravelProcedure.execute(world, entity);
						return 0;
					}))))
			.then(Commands.literal("potions")
				.then(Commands.argument("players", EntityArgument.entities())
					.then(Commands.argument("toggle", BoolArgumentType.bool()).executes(arguments -> {
						// aow potions <players> <true|false>: the selector and the boolean stay in
						// the context handed to the procedure.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						DiscoverPotionsCMDPProcedure.execute(arguments);
						return 0;
					}))))
			.then(Commands.literal("gamerule")
				.then(Commands.literal("arcanaDimension")
					.then(Commands.argument("toggle", BoolArgumentType.bool()).executes(arguments -> {
						// The six gamerule literals match the rule names registered in
						// ArcanumOfWisdomModGameRules; each takes one boolean named toggle and
						// passes level, context and entity to its own toggle procedure.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						GameruleToggleArcanaCMDPProcedure.execute(world, arguments, entity);
						return 0;
					})))
				.then(Commands.literal("arcanaNetherAutoBonemeal")
					.then(Commands.argument("toggle", BoolArgumentType.bool()).executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						GameruleToggleArcanaNetherAutoBonemealCMDPProcedure.execute(world, arguments, entity);
						return 0;
					})))
				.then(Commands.literal("automaticCooldownResets")
					.then(Commands.argument("toggle", BoolArgumentType.bool()).executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						GameruleToggleAutomaticVarResetsCMDPProcedure.execute(world, arguments, entity);
						return 0;
					})))
				.then(Commands.literal("lvlEffects")
					.then(Commands.argument("toggle", BoolArgumentType.bool()).executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						GameruleToggleLVLEffectsCMDPProcedure.execute(world, arguments, entity);
						return 0;
					})))
				.then(Commands.literal("levelUpEffects")
					.then(Commands.argument("toggle", BoolArgumentType.bool()).executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						GameruleToggleLVLUpEffectsCMDPProcedure.execute(world, arguments, entity);
						return 0;
					})))
				.then(Commands.literal("noCooldowns")
					.then(Commands.argument("toggle", BoolArgumentType.bool()).executes(arguments -> {
						// noCooldowns is the only one of these rules registered with default
						// false; the other five start true.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						GameruleToggleNoCooldownsCMDPProcedure.execute(world, arguments, entity);
						return 0;
					}))))
			.then(Commands.literal("overlayChange")
				.then(Commands.literal("allow").executes(arguments -> {
					// overlayChange allow, deny and force take no argument and pass level and
					// entity, so a console source reaches them with a null entity.
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					OverlayChangeAllowCMDPProcedure.execute(world, entity);
					return 0;
				}))
				.then(Commands.literal("deny").executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					OverlayChangeDenyCMDPProcedure.execute(world, entity);
					return 0;
				}))
				.then(Commands.literal("force").executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					OverlayChangeForceCMDPProcedure.execute(world, entity);
					return 0;
				})))
			.then(Commands.literal("overlayOffset")
				.then(Commands.argument("X", DoubleArgumentType.doubleArg())
					.then(Commands.argument("Y", DoubleArgumentType.doubleArg()).executes(arguments -> {
						// aow overlayOffset <X> <Y>: two unbounded doubles and no Z; the procedure
						// gets only the context and the entity.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						OverlayOffsetCMDPProcedure.execute(arguments, entity);
						return 0;
					}))))
			.then(Commands.literal("refresh").executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				// Like the dimensionalTravel id and GUI opener leaves, refresh receives the source
				// position as x, y and z.
				RefreshCMDPProcedure.execute(world, x, y, z, entity);
				return 0;
			}))
			.then(Commands.literal("sm")
				.then(Commands.literal("enable").executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					// sm enable and disable pass only the executing entity, not the level.
					AowsmenablePProcedure.execute(entity);
					return 0;
				}))
				.then(Commands.literal("disable").executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					AowsmdisablePProcedure.execute(entity);
					return 0;
				})))
			.then(Commands.literal("debugOverlay").executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				// debugOverlay likewise passes only the entity.
				DebugOverlayCMDPProcedure.execute(entity);
				return 0;
			}))
			.then(Commands.literal("cmdlist").executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				// The three GUI leaves, cmdlist, tradelist and elytraEnhancerSettings, pass the
				// same inputs in the same order: level, source position and entity.
				OpenAOWCommandListGUIProcedure.execute(world, x, y, z, entity);
				return 0;
			}))
			.then(Commands.literal("tradelist").executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				OpenVillagerTradeListProcedure.execute(world, x, y, z, entity);
				return 0;
			}))
			.then(Commands.literal("elytraEnhancerSettings").executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				OpenElytraEnhancerSettingsGUIProcedure.execute(world, x, y, z, entity);
				return 0;
			})));
	}
}
