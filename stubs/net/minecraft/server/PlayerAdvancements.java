// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A player's advancement progress; completing one is announced in chat.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();
	private ServerPlayer player;

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public void setPlayer(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
		if (advancement == null)
			throw new NullPointerException("advancement");
		return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.value().criteria()));
	}

	public boolean award(AdvancementHolder advancement, String criterion) {
		AdvancementProgress p = getOrStartProgress(advancement);
		boolean wasDone = p.isDone();
		if (!p.grantProgress(criterion))
			return false;
		// Unlike the game, completing an advancement here grants none of its rewards, and the
		// announcement ignores the announceAdvancements game rule and is plain English rather than
		// a translated message.
		if (!wasDone && p.isDone() && advancement.value().announceToChat()) {
			String verb = switch (advancement.value().frame()) {
				case "challenge" -> " has completed the challenge [";
				case "goal" -> " has reached the goal [";
				default -> " has made the advancement [";
			};
			Component message = Component.literal(player.getName().getString() + verb + advancement.value().title().getString() + "]");
			for (ServerPlayer other : player.server.getPlayerList().getPlayers())
				other.sendSystemMessage(message);
		}
		return true;
	}
}
