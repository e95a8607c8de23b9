// Stand-in for Forge's tag (not the real interface): the values in it, and a random draw.
package net.minecraftforge.registries.tags;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

public class ITag<V> {
	private final List<V> values = new ArrayList<>();

	public void add(V value) {
		values.add(value);
	}

	public Optional<V> getRandomElement(Random random) {
		return values.isEmpty() ? Optional.empty() : Optional.of(values.get(random.nextInt(values.size())));
	}
}
