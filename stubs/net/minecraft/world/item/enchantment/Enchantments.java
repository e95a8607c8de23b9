// Stand-in for Minecraft's Enchantments (not the real class): the vanilla enchantment the block
// drops look at.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public final class Enchantments {
	public static final Enchantment f_44985_ = new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] { EquipmentSlot.MAINHAND }) {
	};
}
