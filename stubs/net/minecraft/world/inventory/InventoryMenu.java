// Stand-in for Minecraft's player inventory menu (not the real class): its 2x2 crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu {
	private final Container craftSlots = new SimpleContainer(ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);

	public Container m_39730_() {
		return craftSlots;
	}
}
