// Stand-in for Minecraft's double NBT tag (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record DoubleTag(double value) implements Tag {
	public byte getId() {
		return 6;
	}

	public void write(DataOutput out) throws IOException {
		out.writeDouble(value);
	}
}
