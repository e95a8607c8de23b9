/*
 * On each LivingAttackEvent, gives the attacked entity two effects for 600 ticks each when any of
 * its armor slots carries DRAMATIC and its m_21223_ value is at most 3. Both the handler and the
 * public overload route into the private execute; the event argument is never read there.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
public class DramaticProcedureProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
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
		// Passes only if m_5776_ is false, at least one of the four slots has DRAMATIC, m_21223_
		// is 3 or less, and neither f_19606_ nor f_19600_ is present. If only one effect is
		// present, neither is reapplied. A non-living entity gets -1 from m_21223_ and passes that
		// test, but the instanceof checks below then apply nothing.
		if (!world.m_5776_() && (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DRAMATIC.get(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0
				|| EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DRAMATIC.get(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0
				|| EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DRAMATIC.get(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0
				|| EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DRAMATIC.get(), (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0)
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 3 && !((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19606_))) && !((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19600_)))) {
			// MobEffectInstance arguments are effect, duration in ticks, amplifier, ambient and
			// visible. 600 ticks is 30 seconds at 20 ticks per second, and amplifier 2 means level
			// III. Because the guard checks for these effects, they can only trigger again once
			// both have ended.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 2, true, false));
			// Amplifier 1 means level II, with the same 600-tick duration and the same ambient and
			// hidden-particle flags as the first effect.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 1, true, false));
		}
	}
}
