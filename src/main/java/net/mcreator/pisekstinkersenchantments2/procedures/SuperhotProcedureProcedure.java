/*
 * Gives a wearer of the SUPERHOT enchantment on any armour piece a short effect each player tick
 * while they are burning, on the server side only. The Forge handler keeps only the END phase and
 * hands off to the private execute. The public two-argument overload reaches the same body with a
 * null event, which the body never reads.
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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SuperhotProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases, so keeping only END runs the
		// logic once per player per tick.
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
			// Any of the four armour slots with a nonzero enchantment level qualifies, and a
			// non-living entity reads the empty stack, whose level is 0. The effect-absent test
			// means a running effect is never refreshed: it is only applied again after it has
			// ended.
			if (((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SUPERHOT.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) != 0)
					|| (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SUPERHOT.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) != 0)
					|| (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SUPERHOT.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0)
					|| (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SUPERHOT.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_) != 0))
					&& !((entity instanceof LivingEntity _livingEntity1 && _livingEntity1.m_21023_(MobEffects.f_19596_)))) {
				// only applies while the wearer is burning
				if (entity.m_6060_()) {
					// The effect lasts 100 ticks at amplifier 2, which is level III, with ambient
					// set to true and particles hidden.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 2, true, false));
				}
			}
		}
	}
}
