// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A literal or translatable text with appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String sibling) {
		return append(Component.literal(sibling));
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (key == null) {
			out.append(text);
		} else {
			Object[] resolved = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
			String pattern = Language.getInstance().getOrDefault(key);
			// String.format accepts any Java format spec here, whereas the game's translations
			// accept only %s, %n$s and %%; with no arguments the pattern is kept unformatted.
			out.append(resolved.length == 0 ? pattern : String.format(pattern, resolved));
		}
		for (Component sibling : siblings)
			out.append(sibling.getString());
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
