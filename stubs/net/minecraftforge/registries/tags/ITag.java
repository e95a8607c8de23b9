// Stand-in for Forge's tag (not the real interface): the values in it, as a stream.
package net.minecraftforge.registries.tags;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class ITag<V> {
	private final List<V> values = new ArrayList<>();

	public void add(V value) {
		values.add(value);
	}

	public Stream<V> stream() {
		return values.stream();
	}
}
