// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A target selector: @s, @p, @a or a player name, found among the server's players.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
	private static final SimpleCommandExceptionType ERROR_MISSING_SELECTOR_TYPE = new SimpleCommandExceptionType(new LiteralMessage("Missing selector type"));
	private static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR_TYPE = new DynamicCommandExceptionType(type -> new LiteralMessage("Unknown selector type '" + type + "'"));
	private static final SimpleCommandExceptionType ERROR_INVALID_NAME_OR_UUID = new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));
	/** 's', 'p' or 'a' for a selector, 0 for a player name. */
	private final char type;
	private final String playerName;

	private EntitySelector(char type, String playerName) {
		this.type = type;
		this.playerName = playerName;
	}

	public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			if (!reader.canRead())
				throw ERROR_MISSING_SELECTOR_TYPE.createWithContext(reader);
			char type = reader.read();
			if (type != 's' && type != 'p' && type != 'a') {
				reader.setCursor(start);
				throw ERROR_UNKNOWN_SELECTOR_TYPE.createWithContext(reader, "@" + type);
			}
			return new EntitySelector(type, null);
		}
		String name = reader.readString();
		if (name.isEmpty() || name.length() > 16) {
			reader.setCursor(start);
			throw ERROR_INVALID_NAME_OR_UUID.createWithContext(reader);
		}
		return new EntitySelector((char) 0, name);
	}

	public int getMaxResults() {
		return type == 'a' ? Integer.MAX_VALUE : 1;
	}

	public List<? extends Entity> findEntities(CommandSourceStack source) {
		if (type == 's')
			return source.getEntity() == null ? List.of() : List.of(source.getEntity());
		return findPlayers(source);
	}

	public List<ServerPlayer> findPlayers(CommandSourceStack source) {
		List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
		switch (type) {
			case 's':
				return source.getEntity() instanceof ServerPlayer self ? List.of(self) : List.of();
			case 'p':
				Vec3 position = source.getPosition();
				return players.stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(position))).map(List::of).orElse(List.of());
			case 'a':
				return new ArrayList<>(players);
			default:
				ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(playerName);
				return player == null ? List.of() : List.of(player);
		}
	}

	public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
		List<? extends Entity> entities = findEntities(source);
		if (entities.isEmpty())
			throw EntityArgument.NO_ENTITIES_FOUND.create();
		if (entities.size() > 1)
			throw EntityArgument.ERROR_NOT_SINGLE_ENTITY.create();
		return entities.get(0);
	}
}
