// Stand-in for Minecraft's Items (not the real class): the items the mod names.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public final class Items {
	public static final Item f_41852_ = Blocks.f_50016_.m_5456_();
	public static final Item f_42446_ = new Item("bucket", 0);
	public static final Item f_42455_ = new Item("milk_bucket", 0);
	/**
	 * Not tied to any block here, unlike Minecraft's skull block items.
	 */
	public static final Item f_42678_ = new Item("skeleton_skull", 0);
	public static final Item f_42679_ = new Item("wither_skeleton_skull", 0);
	public static final Item f_42680_ = new Item("player_head", 0);
	public static final Item f_42681_ = new Item("zombie_head", 0);
	public static final Item f_42682_ = new Item("creeper_head", 0);
	public static final Item f_42683_ = new Item("dragon_head", 0);
}
