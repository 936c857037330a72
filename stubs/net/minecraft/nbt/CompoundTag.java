// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A map of named values, written to and read from bytes for the network.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, value);
	}

	public double getDouble(String key) {
		return values.get(key) instanceof Number n ? n.doubleValue() : 0;
	}

	public boolean getBoolean(String key) {
		return values.get(key) instanceof Boolean b && b;
	}

	/** Stand-in serialisation: one type byte (1 boolean, 6 double), the name and the value per entry, 0 at the end. */
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : values.entrySet()) {
			out.writeByte(e.getValue() instanceof Boolean ? 1 : 6);
			out.writeUTF(e.getKey());
			if (e.getValue() instanceof Boolean b)
				out.writeBoolean(b);
			else
				out.writeDouble((Double) e.getValue());
		}
		out.writeByte(0);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			tag.values.put(key, type == 1 ? (Object) in.readBoolean() : (Object) in.readDouble());
		}
		return tag;
	}
}
