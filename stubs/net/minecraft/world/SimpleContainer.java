// Stand-in for Minecraft's SimpleContainer (not the real class).
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final List<ItemStack> items;

	public SimpleContainer(ItemStack... items) {
		this.items = List.of(items);
	}

	public int m_6643_() {
		return items.size();
	}

	public ItemStack m_8020_(int slot) {
		// An out-of-range slot throws here; the real class returns ItemStack.EMPTY.
		return items.get(slot);
	}
}
