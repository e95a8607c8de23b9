/*
 * Handles each LivingHurtEvent, and only while world.m_5776_() is false. While entity.m_6060_() is
 * true, each armor slot whose stack has a nonzero AUTOFORGE value gets m_41629_ called with -1, a
 * new Random and a null third argument. When that call returns true, the same stack gets
 * m_41774_(1) and then m_41721_(0). The four slots sit in separate if blocks rather than an
 * else-if chain, so one hurt event can act on all four pieces.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AutoforgeProcedureProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// The guard keeps the f_19853_ read in the call below from running on a missing entity.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Negative damage repairs each enchanted armor piece by one point while the wearer is burning
			if ((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AUTOFORGE.get(), entity instanceof LivingEntity _livingEntity0 ? _livingEntity0.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0 && entity.m_6060_()) {
				{
					// The stack is fetched again from the slot instead of being carried over from
					// the test above, so later steps act on the item currently worn.
					ItemStack _ist = entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
					// m_41629_ returns a boolean. Only its true case runs the two follow-up calls,
					// and m_41721_(0) comes after m_41774_(1), so it applies to whatever that
					// shrink leaves.
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
			// The same steps apply to the LEGS slot. The AUTOFORGE and m_6060_ tests repeat for
			// each slot, so a piece without the enchantment is skipped while the others still run.
			if ((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AUTOFORGE.get(), entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0 && entity.m_6060_()) {
				{
					ItemStack _ist = entity instanceof LivingEntity _livingEntity3 ? _livingEntity3.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_;
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
			if ((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AUTOFORGE.get(), entity instanceof LivingEntity _livingEntity4 ? _livingEntity4.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0 && entity.m_6060_()) {
				{
					ItemStack _ist = entity instanceof LivingEntity _livingEntity5 ? _livingEntity5.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_;
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
			if ((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AUTOFORGE.get(), entity instanceof LivingEntity _livingEntity6 ? _livingEntity6.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0 && entity.m_6060_()) {
				{
					ItemStack _ist = entity instanceof LivingEntity _livingEntity7 ? _livingEntity7.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
			}
		}
	}
}
