// Stand-in for Minecraft's packet buffer (not the real class): real bytes, written at the end and
// read from a reader index.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private int readerIndex;

	public void writeByte(int value) {
		bytes.write(value);
	}

	public byte readByte() {
		return bytes.toByteArray()[readerIndex++];
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		try {
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeByte(tag.getId());
			tag.write(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundTag m_130260_() {
		byte[] all = bytes.toByteArray();
		ByteArrayInputStream in = new ByteArrayInputStream(all, readerIndex, all.length - readerIndex);
		try {
			DataInputStream data = new DataInputStream(in);
			// A 0 type byte throws here, whereas the real readNbt returns null for it.
			if (data.readByte() != 10)
				throw new IOException("Not a compound tag");
			CompoundTag tag = CompoundTag.read(data);
			readerIndex = all.length - in.available();
			return tag;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
