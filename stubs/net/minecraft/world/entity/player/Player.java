// Stand-in for Minecraft's Player (not the real class): experience, food and an inventory that
// holds the equipment.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();
	private final FoodData foodData = new FoodData();
	public final InventoryMenu f_36095_ = new InventoryMenu();
	public int totalExperience;

	public Player(Level level) {
		super(level);
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return inventory.get(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		inventory.set(slot, stack);
	}

	/**
	 * This only adds to totalExperience; Minecraft's also raises the experience level and
	 * progress.
	 */
	public void m_6756_(int points) {
		totalExperience += points;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public Inventory m_150109_() {
		return inventory;
	}
}
