// Stand-in for Minecraft's player Inventory (not the real class): 36 main slots (slot 0 is the
// selected one, the main hand), 4 armour slots and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	private final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
	private final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
	private int timesChanged;

	private List<ItemStack> compartment(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? items : slot == EquipmentSlot.OFFHAND ? offhand : armor;
	}

	private int index(EquipmentSlot slot) {
		return slot.ordinal() < 2 ? 0 : slot.ordinal() - 2;
	}

	ItemStack get(EquipmentSlot slot) {
		return compartment(slot).get(index(slot));
	}

	void set(EquipmentSlot slot, ItemStack stack) {
		compartment(slot).set(index(slot), stack);
	}

	/** Puts the stack in the first empty main slot; false when there is none. */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < items.size(); slot++)
			if (items.get(slot).m_41619_()) {
				items.set(slot, stack);
				return true;
			}
		return false;
	}

	public int m_6643_() {
		return items.size() + armor.size() + offhand.size();
	}

	public ItemStack m_8020_(int slot) {
		return slot < items.size() ? items.get(slot) : slot < items.size() + armor.size() ? armor.get(slot - items.size()) : offhand.get(slot - items.size() - armor.size());
	}

	/** Whether any slot holds a stack of the given stack's item. */
	public boolean m_36063_(ItemStack stack) {
		for (int slot = 0; slot < m_6643_(); slot++)
			if (!m_8020_(slot).m_41619_() && m_8020_(slot).m_41720_() == stack.m_41720_())
				return true;
		return false;
	}

	/** Removes up to maxCount matching items (all of them when it is negative) from this inventory,
	 * then from the crafting slots, and answers how many were removed. */
	public int m_36022_(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
		int removed = 0;
		for (Container container : List.of(this, craftSlots))
			for (int slot = 0; slot < container.m_6643_() && removed != maxCount; slot++) {
				ItemStack stack = container.m_8020_(slot);
				if (stack.m_41619_() || !predicate.test(stack))
					continue;
				int taken = maxCount < 0 ? stack.getCount() : Math.min(maxCount - removed, stack.getCount());
				stack.m_41774_(taken);
				removed += taken;
			}
		return removed;
	}

	public void m_6596_() {
		timesChanged++;
	}

	public int getTimesChanged() {
		return timesChanged;
	}
}
