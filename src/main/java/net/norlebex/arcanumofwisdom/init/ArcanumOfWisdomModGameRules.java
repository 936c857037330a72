/*
 * Registers six boolean game rules, all in the PLAYER category, during common setup and keeps
 * their keys in static fields. The fields stay null until that event has run, so any code reading
 * them must run later. Only noCooldowns defaults to false; the other five default to true. These
 * names are the ones the aow gamerule subcommands use.
 */
package net.norlebex.arcanumofwisdom.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ArcanumOfWisdomModGameRules {
	/**
	 * Non-final because they can be filled only once setup fires.
	 */
	public static GameRules.Key<GameRules.BooleanValue> AOWARCANADIMENSION;
	public static GameRules.Key<GameRules.BooleanValue> AOW_ARCANA_NETHER_AUTO_BONEMEAL;
	public static GameRules.Key<GameRules.BooleanValue> AOWAUTOMATICCOOLDOWNRESETS;
	public static GameRules.Key<GameRules.BooleanValue> AOWLVLEFFECTS;
	public static GameRules.Key<GameRules.BooleanValue> AOW_LEVEL_UP_EFFECTS;
	public static GameRules.Key<GameRules.BooleanValue> AOWNOCOOLDOWNS;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		AOWARCANADIMENSION = GameRules.register("arcanaDimension", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		AOW_ARCANA_NETHER_AUTO_BONEMEAL = GameRules.register("arcanaNetherAutoBonemeal", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		AOWAUTOMATICCOOLDOWNRESETS = GameRules.register("automaticCooldownResets", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		AOWLVLEFFECTS = GameRules.register("lvlEffects", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		AOW_LEVEL_UP_EFFECTS = GameRules.register("levelUpEffects", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
		AOWNOCOOLDOWNS = GameRules.register("noCooldowns", GameRules.Category.PLAYER, GameRules.BooleanValue.create(false));
	}
}
