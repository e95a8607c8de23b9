/*
 * Checks the leggings of every player on each tick and grants one of two effects while their
 * AQUADYNAMIC value is nonzero. When m_20069_() holds, it adds f_19593_ at amplifier 2. Otherwise,
 * if the world and position checks pass, it adds f_19596_ at amplifier 1. Both effects last 100
 * ticks and are added only while absent, so they run out and are added again instead of being
 * refreshed each tick.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.core.BlockPos;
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
public class AquadynamicProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases, so filtering on END makes the
		// check run once per tick.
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
			if ((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AQUADYNAMIC.get(), entity instanceof LivingEntity _livingEntity ? _livingEntity.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0) {
				// If m_20069_() is true but f_19593_ is already active, control falls through to
				// the else-if, so f_19596_ can still be added in that case.
				if (entity.m_20069_() && !(entity instanceof LivingEntity _livEnt27 && _livEnt27.m_21023_(MobEffects.f_19593_))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 100, 2, true, false));
				} else if (world.m_6106_().m_6533_() && world.m_46861_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) && !(entity instanceof LivingEntity _livEnt55 && _livEnt55.m_21023_(MobEffects.f_19596_))) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1, true, false));
				}
			}
		}
	}
}
