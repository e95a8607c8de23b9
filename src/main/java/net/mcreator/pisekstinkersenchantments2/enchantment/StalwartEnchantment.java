/*
 * A common-rarity enchantment limited to the ARMOR_CHEST category; the caller's equipment slots
 * are passed straight on to Enchantment.
 */
package net.mcreator.pisekstinkersenchantments2.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class StalwartEnchantment extends Enchantment {
	public StalwartEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR_CHEST, slots);
	}
}
