/*
 * Adds extra wear to BREAKABLE gear by tracking each slot's m_41773_() value from tick to tick,
 * only when world.m_5776_() is false. Six slots are handled in a fixed order: main hand, off hand,
 * HEAD, CHEST, LEGS, FEET. For each slot, the current value is compared with the value a
 * per-player capability field kept from the previous tick; if the item has BREAKABLE and the value
 * rose, a 50% roll may call m_41629_(1, ...). Afterwards, whether or not the slot is enchanted,
 * the current value is written back to that slot's field and the capability is synced.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.mcreator.pisekstinkersenchantments2.network.PiseksTinkersEnchantmentsModVariables;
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
public class BreakableProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the stored values are compared and refreshed once per
		// tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Public form for callers without a tick event; it runs the same slot checks with a null
	 * event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// event.player is passed with no check at the call site, so this is the only null check
		// before the capability is read.
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// each slot: if the item took damage since the last tick, it may lose one more point; the current damage is always stored
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BREAKABLE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
				// If the capability is absent, orElse supplies a fresh PlayerVariables whose
				// prevDmgMainBreakable is the comparison base, and the ifPresent store below is
				// skipped, so no reading is kept between ticks.
				if ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()))
						.prevDmgMainBreakable < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41773_()) {
					// The extra call happens on about half of the ticks where the value rose; a
					// rise of several points in one tick still gives at most one extra call.
					if (Math.random() < 0.5) {
						ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
							itemToReplace.m_41774_(1);
							itemToReplace.m_41721_(0);
						}
					}
				}
			}
			{
				// _setval is read after the possible m_41629_ call, so anything that call changed
				// is already in the stored value. Example: stored 5 and current 7 trigger the
				// roll; whatever the slot reads after it becomes next tick's comparison base.
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgMainBreakable = _setval;
					// The store and sync run on every tick even for empty or unenchanted slots, so
					// the field follows whatever stack sits in the slot; a newly placed stack is
					// compared against the previous stack's reading.
					capability.syncPlayerVariables(entity);
				});
			}
			// The off hand uses m_21206_() and prevDmgOffBreakable, with the same compare, roll
			// and store steps as the main hand.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BREAKABLE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)) != 0) {
				if ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()))
						.prevDmgOffBreakable < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41773_()) {
					if (Math.random() < 0.5) {
						ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
						if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
							itemToReplace.m_41774_(1);
							itemToReplace.m_41721_(0);
						}
					}
				}
			}
			{
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgOffBreakable = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The armor slots follow in the order HEAD, CHEST, LEGS, FEET, each tied to its own
			// field: prevDmgHelmetBreakable, prevDmgBodyBreakable, prevDmgLeggingsBreakable,
			// prevDmgBootsBreakable. Pairing a slot with another slot's field would compare
			// unrelated items.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BREAKABLE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0) {
				if ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()))
						.prevDmgHelmetBreakable < (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
								.m_41773_()) {
					if (Math.random() < 0.5) {
						ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
						if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
							itemToReplace.m_41774_(1);
							itemToReplace.m_41721_(0);
						}
					}
				}
			}
			{
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgHelmetBreakable = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BREAKABLE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0) {
				if ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()))
						.prevDmgBodyBreakable < (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
								.m_41773_()) {
					if (Math.random() < 0.5) {
						ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
						if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
							itemToReplace.m_41774_(1);
							itemToReplace.m_41721_(0);
						}
					}
				}
			}
			{
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgBodyBreakable = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BREAKABLE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0) {
				if ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()))
						.prevDmgLeggingsBreakable < (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_41773_()) {
					if (Math.random() < 0.5) {
						ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
						if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
							itemToReplace.m_41774_(1);
							itemToReplace.m_41721_(0);
						}
					}
				}
			}
			{
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgLeggingsBreakable = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BREAKABLE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
				if ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()))
						.prevDmgBootsBreakable < (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
								.m_41773_()) {
					if (Math.random() < 0.5) {
						ItemStack itemToReplace = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
						if (itemToReplace.m_41629_(1, new java.util.Random(), null)) {
							itemToReplace.m_41774_(1);
							itemToReplace.m_41721_(0);
						}
					}
				}
			}
			{
				// FEET is the last slot; after this store all six fields hold this tick's
				// readings, and the capability has been synced six times this tick.
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgBootsBreakable = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
