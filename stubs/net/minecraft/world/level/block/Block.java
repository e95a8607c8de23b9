// Stand-in for Minecraft's Block (not the real class): a block drops its own item, or another one
// when it is not mined with silk touch; with a block entity, the item keeps the entity's data.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	private final Item item;
	private final Item drop;
	private final BlockState defaultState = new BlockState(this);

	public Block(String name) {
		this(name, null);
	}

	/** A block that drops the given item unless it is mined with silk touch (null: its own item). */
	public Block(String name, @Nullable Item drop) {
		this.item = new Item(name, 0);
		this.drop = drop == null ? item : drop;
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public Item m_5456_() {
		return item;
	}

	/** Drops the block's item as the tool and the block entity give, at the block's centre, in a
	 * server level. */
	public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
		Block block = state.m_60734_();
		ItemStack stack = new ItemStack(EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0 ? block.item : block.drop);
		if (blockEntity != null)
			stack.m_41751_(blockEntity.data);
		if (level instanceof ServerLevel serverLevel)
			serverLevel.m_7967_(new ItemEntity(serverLevel, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
	}

	@Override
	public String toString() {
		return item.toString();
	}
}
