/*
 * Reacts when a living entity finishes using an item, only when world.m_5776_() is false. If the
 * HEAD item has a nonzero CALCIC level and either the finished item or the off hand item is
 * Items.f_42455_, it calls m_41629_(-10, ...) on the helmet and gives MobEffects.f_19605_ for 100
 * ticks. That effect is the gate, so nothing happens again until it runs out. In the off hand
 * case, the off hand stack is also replaced by one Items.f_42446_.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CalcicProcedureProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		// event.getItem() is the stack whose use just finished; it is checked first, and the off
		// hand is read only when that stack is not Items.f_42455_.
		execute(event, event.getEntity().f_19853_, event.getEntity(), event.getItem());
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.CALCIC.get(),
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0) {
				if (itemstack.m_41720_() == Items.f_42455_) {
					if (!(entity instanceof LivingEntity _livingEntity6 && _livingEntity6.m_21023_(MobEffects.f_19605_))) {
						{
							ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
							// The amount passed to m_41629_ here is -10, the opposite sign of the
							// amount 1 that the BLESSED and BREAKABLE procedures pass.
							if (itemToReplace.m_41629_(-10, new java.util.Random(), null)) {
								itemToReplace.m_41774_(1);
								itemToReplace.m_41721_(0);
							}
						}
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, true, false));
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == Items.f_42455_) {
					if (!(entity instanceof LivingEntity _livingEntity13 && _livingEntity13.m_21023_(MobEffects.f_19605_))) {
						if (itemstack.m_41720_() != Items.f_42455_) {
							{
								ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
								if (itemToReplace.m_41629_(-10, new java.util.Random(), null)) {
									itemToReplace.m_41774_(1);
									itemToReplace.m_41721_(0);
								}
							}
							if (entity instanceof LivingEntity _entity)
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0, true, false));
							// m_21011_(OFF_HAND, true) runs before the off hand is replaced, and
							// for a Player the inventory's m_6596_() is called after the
							// replacement.
							if (entity instanceof LivingEntity _entity)
								_entity.m_21011_(InteractionHand.OFF_HAND, true);
							if (entity instanceof LivingEntity _entity) {
								// The off hand stack is not shrunk but replaced outright, so
								// whatever its count was, the slot ends up holding exactly one
								// Items.f_42446_.
								ItemStack _setstack = new ItemStack(Items.f_42446_);
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
					}
				}
			}
		}
	}
}
