// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The mod loader: reads the mod id from META-INF/neoforge.mods.toml, constructs the @Mod class with its mod bus, registers the mod's @EventBusSubscriber classes and posts the load events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.ModResources;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	/** The registries in the order they are filled: blocks before the items that name them. */
	private static final List<ResourceKey<?>> REGISTRY_ORDER = List.of(Registries.SOUND_EVENT, Registries.MOB_EFFECT, Registries.BLOCK, Registries.ITEM, Registries.POTION,
			Registries.PARTICLE_TYPE, Registries.MENU, NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
	private static String modId;
	private static IEventBus modBus;
	private static Object modInstance;
	private static final List<Class<?>> subscribers = new ArrayList<>();

	public static synchronized void load() {
		if (modId != null)
			return;
		modId = readModId();
		// the event bus logs through log4j's API; its plain console logger stands in for the game's logging
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		net.minecraft.server.Bootstrap.bootStrap();
		Class<?> modClass = null;
		List<Class<?>> classes = new ArrayList<>();
		for (String path : ModResources.list("")) {
			if (!path.endsWith(".class") || path.equals("module-info.class"))
				continue;
			String name = path.substring(path.startsWith("/") ? 1 : 0, path.length() - 6).replace('/', '.');
			try {
				Class<?> c = Class.forName(name, false, ModLoader.class.getClassLoader());
				classes.add(c);
				if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
					modClass = c;
			} catch (ClassNotFoundException | LinkageError e) {
				// not a loadable class of this classpath root
			}
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
		String modPackage = modClass.getPackageName();
		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		try {
			// Only a constructor taking the mod bus alone works, where NeoForge also accepts other
			// parameters.
			modInstance = modClass.getConstructor(IEventBus.class).newInstance(modBus);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not construct " + modClass.getName(), e);
		}
		for (Class<?> c : classes) {
			EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
			// The modid attribute is ignored: a class counts if it sits under the @Mod class's
			// package and lists CLIENT.
			if (subscriber == null || !c.getPackageName().startsWith(modPackage) || !List.of(subscriber.value()).contains(Dist.CLIENT))
				continue;
			(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
			subscribers.add(c);
		}
		for (ResourceKey<?> key : REGISTRY_ORDER)
			modBus.post(new RegisterEvent(key));
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterKeyMappingsEvent(Minecraft.KEY_MAPPINGS));
		modBus.post(new RegisterDimensionSpecialEffectsEvent(Minecraft.DIMENSION_EFFECTS));
		modBus.post(new RegisterMenuScreensEvent());
	}

	private static String readModId() {
		URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		if (toml == null)
			throw new IllegalStateException("META-INF/neoforge.mods.toml is missing");
		try (InputStream in = toml.openStream()) {
			Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (!m.find())
				throw new IllegalStateException("No modId in META-INF/neoforge.mods.toml");
			return m.group(1);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getModId() {
		return modId;
	}

	public static Object getModInstance() {
		return modInstance;
	}

	public static List<Class<?>> getSubscribers() {
		return subscribers;
	}
}
