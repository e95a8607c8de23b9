/*
 * Reacts to the biome for a wearer of THERMAL_INVERSION on any armour piece. Standing in a biome
 * tagged minecraft:hot gives an effect, and one tagged minecraft:cold sets the wearer alight. It
 * runs each server-side player tick, and the handler keeps only the END phase. The public overload
 * runs the same body with a null event, which the body ignores.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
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
public class ThermalInversionProcedureProcedure {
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
			// One armour slot with a nonzero level is enough, and non-living entities read the
			// empty stack, so they never qualify.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.THERMAL_INVERSION.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) != 0
					|| EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.THERMAL_INVERSION.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) != 0
					|| EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.THERMAL_INVERSION.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0
					|| EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.THERMAL_INVERSION.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_) != 0) {
				// The biome is looked up at the block holding the entity's position. If a biome
				// carries both tags, the hot branch wins and the cold tag is never tested.
				if (world.m_204166_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:hot")))) {
					// An effect already present is left alone, so it runs out its full 300 ticks
					// before it is applied again.
					if (!((entity instanceof LivingEntity _livingEntity1 && _livingEntity1.m_21023_(MobEffects.f_19597_)))) {
						// Amplifier 1 is the second level; ambient is true and particles are
						// hidden.
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 1, true, false));
					}
				} else if (world.m_204166_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_203656_(TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:cold")))) {
					// Ignition happens only when the entity is not already burning, so the 15
					// passed below is not topped up each tick. Once the fire goes out, it is lit
					// again on the next tick spent in the cold biome.
					if (!entity.m_6060_()) {
						entity.m_20254_(15);
					}
				}
			}
		}
	}
}
