// Stand-in for Minecraft's SmeltingRecipe (not the real class): one ingredient item, one result.
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record SmeltingRecipe(Item ingredient, ItemStack result) implements Recipe<Container> {
	public boolean m_5818_(Container container, Level level) {
		return container.m_8020_(0).m_41720_() == ingredient;
	}

	public ItemStack m_8043_() {
		return result;
	}
}
