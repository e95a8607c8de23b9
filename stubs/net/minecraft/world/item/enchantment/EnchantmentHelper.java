// Stand-in for Minecraft's EnchantmentHelper (not the real class).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
	/** The level of the enchantment on the stack, 0 when it has none. */
	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		return stack.m_41619_() ? 0 : stack.getEnchantments().getOrDefault(enchantment, 0);
	}
}
