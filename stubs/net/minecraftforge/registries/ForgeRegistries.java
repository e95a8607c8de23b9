// Stand-in for Forge's registries (not the real class).
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ForgeRegistries {
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final ForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();
}
