// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Finds the assets and data the mod ships on the classpath (folders or jars).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class ModResources {
	/** Every file path (relative to the classpath root) below the given root folder. */
	public static List<String> list(String root) {
		List<String> out = new ArrayList<>();
		try {
			Enumeration<URL> roots = ModResources.class.getClassLoader().getResources(root);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (url.getProtocol().equals("file")) {
					Path base = Paths.get(url.toURI());
					try (Stream<Path> files = Files.walk(base)) {
						files.filter(Files::isRegularFile).forEach(p -> out.add(root + "/" + base.relativize(p).toString().replace('\\', '/')));
					}
				} else if (url.getProtocol().equals("jar")) {
					try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
						for (JarEntry entry : Collections.list(jar.entries()))
							if (!entry.isDirectory() && entry.getName().startsWith(root + "/"))
								out.add(entry.getName());
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return out;
	}

	public static TreeSet<String> namespaces(String root) {
		TreeSet<String> out = new TreeSet<>();
		for (String path : list(root))
			out.add(path.split("/")[1]);
		return out;
	}

	/** The JSON files of data/<namespace>/<folder>/, by id namespace:name. */
	public static Map<ResourceLocation, JsonObject> json(String folder) {
		Map<ResourceLocation, JsonObject> out = new TreeMap<>();
		// Unlike the game, which reads enabled data packs through its resource manager, this stub
		// reads the top-level data folder of every classpath root alike, and a later file with the
		// same id replaces an earlier one.
		for (String path : list("data")) {
			String[] parts = path.split("/", 3);
			if (parts.length == 3 && parts[2].startsWith(folder + "/") && path.endsWith(".json")) {
				String name = parts[2].substring(folder.length() + 1, parts[2].length() - 5);
				out.put(ResourceLocation.fromNamespaceAndPath(parts[1], name), read(path));
			}
		}
		return out;
	}

	public static JsonObject read(String path) {
		try (InputStream in = ModResources.class.getClassLoader().getResourceAsStream(path); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean exists(String path) {
		return ModResources.class.getClassLoader().getResource(path) != null;
	}
}
