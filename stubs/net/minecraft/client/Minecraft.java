// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client: its player, level, open screen and connection; what it shows goes to a text output.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Minecraft {
	/** Key mappings and dimension effects registered by mods at load. */
	public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	public static final Map<ResourceLocation, DimensionSpecialEffects> DIMENSION_EFFECTS = new HashMap<>();
	private static Minecraft instance;
	public LocalPlayer player;
	public ClientLevel level;
	@Nullable
	public Screen screen;
	public final Font font = new Font();
	private final Window window = new Window(427, 240);
	private final ClientPacketListener connection;
	private final Consumer<String> output;

	public Minecraft(Connection connection, Consumer<String> output) {
		this.connection = new ClientPacketListener(this, connection);
		this.output = output;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public Window getWindow() {
		return window;
	}

	public void setScreen(@Nullable Screen newScreen) {
		Screen old = screen;
		screen = newScreen;
		if (old != null)
			old.removed();
		if (newScreen != null)
			newScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}

	public void output(String line) {
		output.accept(line);
	}

	public void showMessage(Component message, boolean actionBar) {
		output((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}

	/** Moves the player to a new level; with a player id (after death) a new player object takes its place. */
	public void changeLevel(ClientLevel newLevel, int newPlayerId) {
		level.removeEntity(player);
		if (newPlayerId >= 0) {
			LocalPlayer old = player;
			player = new LocalPlayer(this, newLevel, connection, old.getGameProfile());
			player.setId(newPlayerId);
			player.getAbilities().instabuild = old.getAbilities().instabuild;
		}
		level = newLevel;
		newLevel.addEntity(player);
	}

	/** One client tick: the player moves and ticks, blocks near it run their display ticks. */
	public void tick() {
		if (player != null) {
			player.tick();
			level.animateTick(player.blockPosition());
		}
	}

	public static class Window {
		private final int width;
		private final int height;

		Window(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getGuiScaledWidth() {
			return width;
		}

		public int getGuiScaledHeight() {
			return height;
		}
	}
}
