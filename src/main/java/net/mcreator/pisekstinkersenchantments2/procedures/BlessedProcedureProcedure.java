/*
 * Reacts to one living entity being attacked by another, only when world.m_5776_() is false. It
 * counts how many of the attacked entity's four armor slots hold an item with a nonzero BLESSED
 * m_44843_ level. If the attacker is a LivingEntity whose m_6336_() is MobType.f_21641_ and that
 * lacks MobEffects.f_19613_, it gives the attacker that effect, scaled by the count, and calls
 * m_41629_(1, ...) on each BLESSED piece.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlessedProcedureProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		// The attacked entity supplies the armor, and the damage source's m_7639_() is taken as
		// the attacker; if that is null, the private execute returns early.
		execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_());
	}

	/**
	 * Entry point for callers without an event; it runs the same logic with a null event, which
	 * the private execute never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// blessedPieces ends between 0 and 4, one per slot whose stack has a nonzero BLESSED
		// level; a non-living entity's slots are read as ItemStack.f_41583_.
		double blessedPieces = 0;
		if (!world.m_5776_()) {
			blessedPieces = 0;
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BLESSED.get(),
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
				blessedPieces = blessedPieces + 1;
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BLESSED.get(),
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0) {
				blessedPieces = blessedPieces + 1;
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BLESSED.get(),
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0) {
				blessedPieces = blessedPieces + 1;
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BLESSED.get(),
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0) {
				blessedPieces = blessedPieces + 1;
			}
			// The effect check acts as a cooldown: an attacker already carrying
			// MobEffects.f_19613_ is skipped entirely, so the effect is not refreshed and no armor
			// is worn for that hit.
			if (sourceentity instanceof LivingEntity _entUndead && _entUndead.m_6336_() == MobType.f_21641_
					&& !((sourceentity instanceof LivingEntity _livingEntity10 && _livingEntity10.m_21023_(MobEffects.f_19613_)))) {
				if (sourceentity instanceof LivingEntity _entity) {
					// Duration grows by 100 ticks per blessed piece and the amplifier is the count
					// minus one; with 3 pieces this gives (int)(20*3*5) = 300 ticks at amplifier
					// 2.
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) (20 * blessedPieces * 5), (int) (blessedPieces - 1)));
				}
				// Each slot is checked for BLESSED again instead of reusing blessedPieces, so only
				// enchanted pieces get the m_41629_(1, ...) call; when it returns true, the stack
				// shrinks by one and m_41721_ is set to 0.
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BLESSED.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
					ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
					if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
						itemToReplace.m_41774_(1);
						itemToReplace.m_41721_(0);
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BLESSED.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0) {
					ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
					if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
						itemToReplace.m_41774_(1);
						itemToReplace.m_41721_(0);
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BLESSED.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0) {
					ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
					if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
						itemToReplace.m_41774_(1);
						itemToReplace.m_41721_(0);
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BLESSED.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0) {
					ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
					if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
						itemToReplace.m_41774_(1);
						itemToReplace.m_41721_(0);
					}
				}
			}
		}
	}
}
