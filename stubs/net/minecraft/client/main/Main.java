// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The launcher: loads the mod, starts the integrated server, joins one player and runs a text console in place of the game window.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ServerboundChatCommandPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
	public final MinecraftServer server;
	public final Minecraft minecraft;
	private final Connection connection;
	private final List<String> captured = new ArrayList<>();
	private int mouseX = -1, mouseY = -1;

	private Main(Consumer<String> sink) {
		ModLoader.load();
		Consumer<String> console = line -> {
			captured.add(line);
			sink.accept(line);
		};
		server = new MinecraftServer(console);
		connection = new Connection(server);
		minecraft = new Minecraft(connection, console);
		ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8)), "Dev"));
		server.executeBlocking(() -> {
			connection.setListeners(null, minecraft.getConnection());
			server.getPlayerList().placeNewPlayer(connection, player);
			connection.setListeners(player.connection, minecraft.getConnection());
		});
		pump();
	}

	/** Loads the mod (once per JVM) and starts a new world with one player, "Dev", in the overworld. */
	public static Main start(Consumer<String> sink) {
		return new Main(sink);
	}

	/**
	 * The args are ignored, unlike the game's launcher, which parses its launch options and opens
	 * a window; here lines are read from standard input until end of input or "quit", and the
	 * server is stopped afterwards.
	 */
	public static void main(String[] args) throws IOException {
		Main game = start(System.out::println);
		System.out.println("[client] joined the overworld as Dev; lines: /<command>, tick [n], key <code>, bind <key name> <code>, click <x> <y>, type <text>, use <x> <y> <z>, attack, sneak on|off, glide on|off, look <yaw> <pitch>, drink <potion id>, screen, hud, quit");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine())
			game.run(line);
		game.server.stop();
	}

	/** The server's copy of the player (the player object changes when it respawns). */
	public ServerPlayer serverPlayer() {
		return server.getPlayerList().getPlayers().get(0);
	}

	/** Runs one console line and returns what it printed. */
	public List<String> run(String line) {
		captured.clear();
		try {
			execute(line.trim());
		} catch (RuntimeException e) {
			e.printStackTrace();
			minecraft.output("[error] " + e);
		}
		return List.copyOf(captured);
	}

	private void execute(String line) {
		String[] words = line.split("\\s+");
		if (line.startsWith("/")) {
			minecraft.getConnection().send(new ServerboundChatCommandPacket(line.substring(1)));
		} else if (words[0].equals("tick")) {
			int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
			for (int i = 0; i < ticks; i++) {
				server.tickServer();
				pump();
				minecraft.tick();
				pump();
				printParticles();
			}
		} else if (words[0].equals("key") && words.length == 2) {
			int key = Integer.parseInt(words[1]);
			if (minecraft.screen != null) {
				minecraft.screen.keyPressed(key, 0, 0);
			} else {
				NeoForge.EVENT_BUS.post(new InputEvent.Key(key, 1));
				NeoForge.EVENT_BUS.post(new InputEvent.Key(key, 0));
			}
		} else if (words[0].equals("bind") && words.length == 3) {
			// the controls menu: rebinds a registered key mapping to another GLFW key code
			Minecraft.KEY_MAPPINGS.stream().filter(mapping -> mapping.getName().equals(words[1])).findFirst().ifPresentOrElse(mapping -> {
				mapping.setKey(Integer.parseInt(words[2]));
				minecraft.output("[client] " + words[1] + " bound to key " + words[2]);
			}, () -> minecraft.output("[client] unknown key mapping: " + words[1]));
		} else if (words[0].equals("click") && words.length == 3) {
			mouseX = Integer.parseInt(words[1]);
			mouseY = Integer.parseInt(words[2]);
			if (minecraft.screen == null)
				minecraft.output("[client] no screen is open");
			else
				minecraft.screen.mouseClicked(mouseX, mouseY, 0);
		} else if (words[0].equals("type") && words.length > 1) {
			if (minecraft.screen == null)
				minecraft.output("[client] no screen is open");
			else
				for (char c : line.substring(5).toCharArray())
					minecraft.screen.charTyped(c, 0);
		} else if (words[0].equals("use") && words.length == 4) {
			BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), pos);
			BlockState state = minecraft.level.getBlockState(pos);
			state.getBlock().useWithoutItem(state, minecraft.level, pos, minecraft.player, hit);
			minecraft.getConnection().send(new ServerboundUseItemOnPacket(hit));
		} else if (line.equals("attack")) {
			server.executeBlocking(() -> {
				ServerPlayer player = serverPlayer();
				double range = player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE);
				player.level().getEntities().stream().filter(e -> e != player && e instanceof LivingEntity living && !living.isDeadOrDying() && e.distanceToSqr(player.position()) <= range * range)
						.min(Comparator.comparingDouble(e -> e.distanceToSqr(player.position()))).ifPresentOrElse(player::attack, () -> minecraft.output("[client] no entity within reach"));
			});
		} else if ((words[0].equals("sneak") || words[0].equals("glide")) && words.length == 2) {
			boolean on = words[1].equals("on");
			ServerboundPlayerCommandPacket.Action action = words[0].equals("sneak") ? (on ? ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY : ServerboundPlayerCommandPacket.Action.RELEASE_SHIFT_KEY)
					: (on ? ServerboundPlayerCommandPacket.Action.START_FALL_FLYING : ServerboundPlayerCommandPacket.Action.STOP_FALL_FLYING);
			action.apply(minecraft.player);
			minecraft.getConnection().send(new ServerboundPlayerCommandPacket(action));
		} else if (words[0].equals("look") && words.length == 3) {
			minecraft.player.setYRot(Float.parseFloat(words[1]));
			minecraft.player.setXRot(Float.parseFloat(words[2]));
			minecraft.player.sendPosition();
		} else if (words[0].equals("drink") && words.length == 2) {
			Potion potion = BuiltInRegistries.POTION.get(ResourceLocation.parse(words[1]));
			if (potion == null)
				minecraft.output("[client] unknown potion: " + words[1]);
			else
				server.executeBlocking(() -> potion.getEffects().forEach(effect -> serverPlayer().addEffect(new MobEffectInstance(effect))));
		} else if (line.equals("screen")) {
			if (minecraft.screen == null) {
				minecraft.output("[client] no screen is open");
			} else {
				GuiGraphics graphics = new GuiGraphics(minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
				minecraft.screen.render(graphics, mouseX, mouseY, 0);
				minecraft.output("[screen] " + minecraft.screen.getClass().getSimpleName());
				graphics.drawing().forEach(minecraft::output);
			}
		} else if (line.equals("hud")) {
			GuiGraphics graphics = new GuiGraphics(minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
			// the vanilla HUD's effect icons: beneficial ones in the top row, the others below
			int beneficial = 0, other = 0;
			for (MobEffectInstance effect : minecraft.player.getActiveEffects()) {
				boolean good = effect.getEffect().value().getCategory() == MobEffectCategory.BENEFICIAL;
				graphics.record("effect " + BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()), graphics.guiWidth() - 25 * (good ? ++beneficial : ++other), good ? 1 : 26,
						" level " + (effect.getAmplifier() + 1) + ", " + effect.getDuration() / 20 + "s");
			}
			// the hotbar's selected slot and the offhand slot
			int hotbar = graphics.guiWidth() / 2 - 88 + minecraft.player.getInventory().selected * 20;
			recordStack(graphics, minecraft.player.getMainHandItem(), hotbar, graphics.guiHeight() - 19);
			recordStack(graphics, minecraft.player.getOffhandItem(), graphics.guiWidth() / 2 - 117, graphics.guiHeight() - 19);
			minecraft.output("[hud]");
			graphics.drawing().forEach(minecraft::output);
		} else if (!line.isEmpty()) {
			minecraft.output("[client] unknown line: " + line);
		}
		pump();
	}

	private static void recordStack(GuiGraphics graphics, ItemStack stack, int x, int y) {
		if (stack.isEmpty())
			return;
		StringBuilder rest = new StringBuilder(" count " + stack.getCount() + ", damage " + stack.getDamageValue());
		stack.getEnchantments().forEach((enchantment, level) -> rest.append(", ").append(enchantment.description().getString()).append(' ').append(level));
		graphics.record("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()), x, y, rest + (stack.getItem().isFoil(stack) ? ", glint" : ""));
	}

	/** The particles the client level added since the last time, one line per type. */
	private void printParticles() {
		Map<ResourceLocation, Integer> counts = new LinkedHashMap<>();
		for (ParticleOptions particle : minecraft.level.particles)
			counts.merge(BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()), 1, Integer::sum);
		minecraft.level.particles.clear();
		counts.forEach((type, count) -> minecraft.output("[particles] " + type + " x" + count));
	}

	/** Lets the client handle everything the server has sent it. */
	private void pump() {
		while (connection.drainToClient()) {
		}
	}
}
