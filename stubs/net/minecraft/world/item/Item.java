// Stand-in for Minecraft's Item (not the real class): a name, a durability (0 for none) and the
// blocks it is the right tool for.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
	private final String name;
	private final int maxDamage;
	private final Set<Block> correctFor;

	public Item(String name, int maxDamage, Block... correctFor) {
		this.name = name;
		this.maxDamage = maxDamage;
		this.correctFor = Set.of(correctFor);
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public boolean m_8096_(BlockState state) {
		return correctFor.contains(state.m_60734_());
	}

	public Item m_5456_() {
		return this;
	}

	@Override
	public String toString() {
		return name;
	}
}
