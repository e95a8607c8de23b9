/*
 * A common-rarity enchantment for any item in the BREAKABLE category; the caller's equipment slots
 * go unchanged to Enchantment.
 */
package net.mcreator.pisekstinkersenchantments2.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BreakableEnchantment extends Enchantment {
	public BreakableEnchantment(EquipmentSlot... slots) {
		super(Enchantment.Rarity.COMMON, EnchantmentCategory.BREAKABLE, slots);
	}
}
