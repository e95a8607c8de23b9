/*
 * Runs on each block break by a player, and only while world.m_5776_() is false. It first checks
 * that the main-hand item has a nonzero AUTOSMELT value and that its item's m_8096_ accepts the
 * block state at the broken position. It then looks up a RecipeType.f_44108_ recipe whose input is
 * one item of that block. If the result's item differs from Blocks.f_50016_.m_5456_(), a copy of
 * the result is spawned. Otherwise the block's own drops are produced, and in both cases the
 * position is then cleared.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AutosmeltProcedureProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// There is no null check on the event here; a null player is caught by execute's first
		// test.
		execute(event, event.getWorld(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getPlayer());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// breakAllowed records which path was taken: true for the recipe-result drop, false for
		// the block's own drops.
		boolean breakAllowed = false;
		if (!world.m_5776_()) {
			if ((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AUTOSMELT.get(), entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_)) != 0
					&& (entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.m_21205_() : ItemStack.f_41583_).m_41720_()
							.m_8096_(world.m_8055_(new BlockPos(x, y, z)))) {
				// Each lookup builds a new SimpleContainer holding one ItemStack of the block, and
				// the same lookup runs again for the spawn below. When nothing matches, the
				// fallback ItemStack.f_41583_ is the stack compared.
				if ((world instanceof Level _level && _level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(new ItemStack(world.m_8055_(new BlockPos(x, y, z)).m_60734_())), _level).isPresent()
						? _level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(new ItemStack(world.m_8055_(new BlockPos(x, y, z)).m_60734_())), _level).get().m_8043_().m_41777_()
						: ItemStack.f_41583_).m_41720_() != Blocks.f_50016_.m_5456_()) {
					if (world instanceof Level _level && !_level.m_5776_()) {
						// The drop is placed half a block along each axis from the block's corner.
						// For example, a block broken at 10, 64, -3 yields an item at 10.5, 64.5,
						// -2.5.
						ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, (world instanceof Level _lvl
								&& _lvl.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(new ItemStack(world.m_8055_(new BlockPos(x, y, z)).m_60734_())), _lvl).isPresent()
										? _lvl.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(new ItemStack(world.m_8055_(new BlockPos(x, y, z)).m_60734_())), _lvl).get().m_8043_().m_41777_()
										: ItemStack.f_41583_));
						entityToSpawn.m_32010_(0);
						_level.m_7967_(entityToSpawn);
					}
					breakAllowed = true;
				} else {
					breakAllowed = false;
				}
				// Either way, the block is removed with false passed to m_46961_. The smelting
				// path spawns the recipe result and gives the player 3. The other path first drops
				// the block as its block entity, the player and the tool give (silk touch, fortune).
				if (breakAllowed) {
					// Only this path also calls m_6756_(3) on a Player, and it does so after the
					// position is cleared.
					world.m_46961_(new BlockPos(x, y, z), false);
					if (entity instanceof Player _player)
						_player.m_6756_(3);
				} else {
					{
						BlockPos _pos = new BlockPos(x, y, z);
						if (world instanceof Level _lvl)
							Block.m_49881_(world.m_8055_(_pos), _lvl, _pos, world.m_7702_(_pos), entity, (entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.m_21205_() : ItemStack.f_41583_));
						// Block.m_49881_ above is given the state and block entity read before
						// this call. That order must stay, because reading them after the removal
						// would see the cleared position.
						world.m_46961_(_pos, false);
					}
				}
			}
		}
	}
}
