// Stand-in for Minecraft's Block (not the real class): a block drops its own item.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	private final Item item;
	private final BlockState defaultState = new BlockState(this);

	public Block(String name) {
		this.item = new Item(name, 0);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public Item m_5456_() {
		return item;
	}

	/** Drops the block's item at the block's centre, in a server level. */
	public static void m_49892_(BlockState state, LevelAccessor level, BlockPos pos, @Nullable Object blockEntity) {
		if (level instanceof ServerLevel serverLevel)
			serverLevel.m_7967_(new ItemEntity(serverLevel, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, new ItemStack(state.m_60734_())));
	}

	@Override
	public String toString() {
		return item.toString();
	}
}
