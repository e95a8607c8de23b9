/*
 * Gives a player wearing a TASTY-enchanted helmet a small random chance each server-side tick to
 * gain food points equal to the enchantment level. The handler keeps only the END phase and hands
 * off to the private execute. The private execute reads the helmet's level three times: once to
 * test for the enchantment, once for the chance and once for the amount.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TastyProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.TASTY.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_) != 0) {
				// The chance per tick is 0.001 times the level, compared against Math.random in
				// [0, 1). Level 3 gives 0.003, about one success every 333 ticks on average.
				if ((0.001 * EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.TASTY.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) > Math.random()) {
					// A non-player reads a food level of 0 and passes this test, but the later
					// write is guarded by the Player check. At food levels of 19 or 20 the gain is
					// skipped.
					if ((entity instanceof Player _plrFood ? _plrFood.m_36324_().m_38702_() : 0) <= 18) {
						// helmet must have more than 3 durability left
						if (((entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41776_() - (entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41773_()) > 3) {
							// The new value is the current food level plus the enchantment level,
							// so 18 with level 3 gives 21. The helmet's durability is only checked
							// here, not spent.
							if (entity instanceof Player _player)
								_player.m_36324_().m_38705_((entity instanceof Player _plrFood ? _plrFood.m_36324_().m_38702_() : 0)
										+ EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.TASTY.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_));
						}
					}
				}
			}
		}
	}
}
