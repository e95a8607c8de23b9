// Stand-in for Minecraft's item tags (not the real class).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
	private static final ResourceKey<Registry<Item>> ITEM_REGISTRY = new ResourceKey<>(new ResourceLocation("item"));

	public static TagKey<Item> create(ResourceLocation name) {
		return TagKey.m_203882_(ITEM_REGISTRY, name);
	}
}
