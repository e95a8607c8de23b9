// Stand-in for Minecraft's Blocks (not the real class): the blocks the mod names.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block f_50016_ = new Block("air");
	public static final Block f_152480_ = new Block("light");
}
