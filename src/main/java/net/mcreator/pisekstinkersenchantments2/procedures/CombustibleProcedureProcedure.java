/*
 * Reacts to each LivingAttackEvent by counting how many of the attacked entity's four armor slots
 * carry COMBUSTIBLE, then passing a value built from that count to the attacker's m_20254_. That
 * only happens when the attacker and the attacked entity pass the m_6060_ and m_5825_ checks. Both
 * the event handler and the public overload end in the private execute, which does all the work;
 * the event argument is carried along but never read.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CombustibleProcedureProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacked entity is the one whose armor is counted, and the result of the damage
			// source's m_7639_ becomes sourceentity, which can be null and is then rejected inside
			// execute.
			execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry point for callers without an event; it behaves exactly like the handler path because
	 * the event is unused.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Without an attacker there is nobody to apply the result to, so the whole procedure is
		// skipped.
		if (entity == null || sourceentity == null)
			return;
		double combustiblePieces = 0;
		// All counting and the m_20254_ call happen only when m_5776_ is false; otherwise the
		// count stays at 0 and nothing changes.
		if (!world.m_5776_()) {
			combustiblePieces = 0;
			// Counts armor slots that carry COMBUSTIBLE at any level, so combustiblePieces ends in
			// 0..4. The level itself plays no part.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.COMBUSTIBLE.get(),
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
				combustiblePieces = combustiblePieces + 1;
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.COMBUSTIBLE.get(),
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0) {
				combustiblePieces = combustiblePieces + 1;
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.COMBUSTIBLE.get(),
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0) {
				combustiblePieces = combustiblePieces + 1;
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.COMBUSTIBLE.get(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0) {
				combustiblePieces = combustiblePieces + 1;
			}
			// All three checks must hold: the attacker fails m_6060_ and m_5825_ while the
			// attacked entity passes m_6060_, so an attacker already passing m_6060_ is never
			// given a new value.
			if (!sourceentity.m_6060_() && !sourceentity.m_5825_() && entity.m_6060_()) {
				// Zero pieces pass 0. Otherwise one is added, so 1 piece gives 2 and all 4 give 5.
				sourceentity.m_20254_((int) (combustiblePieces == 0 ? 0 : combustiblePieces + 1));
			}
		}
	}
}
