// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. English text from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.server.packs.ModResources;

public class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	/**
	 * Always English: every namespace's en_us.json is merged, later files overwriting duplicate
	 * keys, whereas the game's client reads the selected language over an English fallback.
	 */
	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
			for (String namespace : ModResources.namespaces("assets")) {
				try {
					Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
					while (files.hasMoreElements()) {
						try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
							JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
							json.entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
						}
					}
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return instance;
	}

	public String getOrDefault(String key) {
		return entries.getOrDefault(key, key);
	}

	public boolean has(String key) {
		return entries.containsKey(key);
	}
}
