// Stand-in for Forge's tag manager (not the real interface): one tag per key, made on first use.
package net.minecraftforge.registries.tags;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tags.TagKey;

public class ITagManager<V> {
	private final Map<TagKey<V>, ITag<V>> tags = new HashMap<>();

	public ITag<V> getTag(TagKey<V> key) {
		return tags.computeIfAbsent(key, k -> new ITag<>());
	}
}
