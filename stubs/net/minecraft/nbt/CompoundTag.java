// Stand-in for Minecraft's compound NBT tag (not the real class): named tags, written as type byte,
// name and payload, closed by a 0 byte.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, new DoubleTag(value));
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof DoubleTag tag ? tag.value() : 0;
	}

	public void put(String key, Tag tag) {
		tags.put(key, tag);
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public byte getId() {
		return 10;
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().getId());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag compound = new CompoundTag();
		for (byte id = in.readByte(); id != 0; id = in.readByte()) {
			String key = in.readUTF();
			// Only type ids 6 and 10 are read here; real Minecraft reads every NBT tag type, where
			// this stub throws IOException.
			compound.tags.put(key, switch (id) {
				case 6 -> new DoubleTag(in.readDouble());
				case 10 -> read(in);
				default -> throw new IOException("Unknown tag type " + id);
			});
		}
		return compound;
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
