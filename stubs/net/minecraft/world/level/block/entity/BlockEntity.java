// Stand-in for Minecraft's BlockEntity (not the real class): the data a block keeps, such as a
// box's contents.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
	public final CompoundTag data = new CompoundTag();
}
