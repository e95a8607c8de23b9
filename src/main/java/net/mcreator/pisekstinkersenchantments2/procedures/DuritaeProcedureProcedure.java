/*
 * Gives the Duritae enchantment its effect once per player tick on six slots: main hand, off hand,
 * head, chest, legs and feet. For each slot it compares the item's damage value with the value
 * stored for that slot in the player capability. A rise counts as fresh damage and triggers a
 * random extra point of damage or a repair. After that check, whether or not the slot is
 * enchanted, the slot's current damage value is written back to the capability and synced, so the
 * next tick compares against it. The slots share no state apart from that capability.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.mcreator.pisekstinkersenchantments2.network.PiseksTinkersEnchantmentsModVariables;
import net.minecraft.util.Mth;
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

/**
 * The annotation registers the static handler on the Forge event bus, so onPlayerTick runs without
 * manual registration.
 */
@Mod.EventBusSubscriber
public class DuritaeProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both START and END phases; keeping only END runs the procedure
		// once per player per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it forwards a null event to the private overload,
	 * whose logic does not depend on the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	// When an enchanted item has taken damage since the last tick, a roll of 1 (out of 10) damages it by one more point and 2-5 repairs two points.
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity leaves every stored damage value untouched.
		if (entity == null)
			return;
		double mainRoll = 0;
		double offRoll = 0;
		double helmetRoll = 0;
		double bodyRoll = 0;
		double leggingsRoll = 0;
		double bootsRoll = 0;
		// All work, including the rolls and the capability writes, happens only when m_5776_() is
		// false; otherwise the call changes nothing.
		if (!world.m_5776_()) {
			// Each slot gets its own roll from 1 to 10 every tick, even when the slot is not
			// enchanted or not newly damaged. A 1 (10%) adds a point, 2 to 5 (40%) repair, and 6
			// to 10 (50%) do nothing.
			mainRoll = Mth.m_14072_(new Random(), 1, 10);
			offRoll = Mth.m_14072_(new Random(), 1, 10);
			helmetRoll = Mth.m_14072_(new Random(), 1, 10);
			bodyRoll = Mth.m_14072_(new Random(), 1, 10);
			leggingsRoll = Mth.m_14072_(new Random(), 1, 10);
			bootsRoll = Mth.m_14072_(new Random(), 1, 10);
			// A non-living entity is checked against an empty stack, whose enchantment level is 0,
			// so the slot is skipped.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DURITAE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
				// The stored value belongs to the slot, not to the item, so swapping in an item
				// with more damage than the previous one also counts as a rise. If the capability
				// is missing, the compared value comes from a fresh PlayerVariables.
				if (entity
						.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()).prevDmgMainDuritae < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41773_()) {
					if (mainRoll == 1) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						// When m_41629_ returns true the stack is treated as broken: it is shrunk
						// by one and its damage is reset to 0, so any items left in the stack
						// start undamaged.
						if (_ist.m_41629_(1, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					} else if (mainRoll >= 2 && mainRoll <= 5) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						// The negative amount is the repair case; the same break handling follows
						// the call.
						if (_ist.m_41629_(-2, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
				}
			}
			// The damage is read after any change above, so the point added or removed by this
			// tick's roll becomes the baseline and does not count as new damage next tick.
			// Example: stored 10, item now at 13, roll 3. m_41629_(-2) runs, the damage becomes
			// 11, and 11 is stored. Next tick 11 < 11 is false, so there is no roll until the item
			// is hurt again.
			double mainDamage = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41773_();
			// ifPresent writes nothing when the capability is absent. Each slot triggers its own
			// sync, so a player gets six syncs per tick.
			entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevDmgMainDuritae = mainDamage;
				capability.syncPlayerVariables(entity);
			});
			// The off hand follows the same steps as the main hand, with its own roll and stored
			// value.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DURITAE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)) != 0) {
				if (entity
						.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()).prevDmgOffDuritae < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
						.m_41773_()) {
					if (offRoll == 1) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
						if (_ist.m_41629_(1, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					} else if (offRoll >= 2 && offRoll <= 5) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
						if (_ist.m_41629_(-2, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
				}
			}
			double offDamage = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41773_();
			entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevDmgOffDuritae = offDamage;
				capability.syncPlayerVariables(entity);
			});
			// The head, chest, legs and feet slots below repeat this pattern, each with its own
			// roll and stored field.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DURITAE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0) {
				if (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()).prevDmgHelmetDuritae < (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41773_()) {
					if (helmetRoll == 1) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
						if (_ist.m_41629_(1, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					} else if (helmetRoll >= 2 && helmetRoll <= 5) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
						if (_ist.m_41629_(-2, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
				}
			}
			double helmetDamage = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41773_();
			entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevDmgHelmetDuritae = helmetDamage;
				capability.syncPlayerVariables(entity);
			});
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DURITAE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0) {
				if (entity
						.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()).prevDmgBodyDuritae < (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41773_()) {
					if (bodyRoll == 1) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
						if (_ist.m_41629_(1, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					} else if (bodyRoll >= 2 && bodyRoll <= 5) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
						if (_ist.m_41629_(-2, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
				}
			}
			double bodyDamage = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41773_();
			entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevDmgBodyDuritae = bodyDamage;
				capability.syncPlayerVariables(entity);
			});
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DURITAE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0) {
				if (entity
						.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()).prevDmgLeggingsDuritae < (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
						.m_41773_()) {
					if (leggingsRoll == 1) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
						if (_ist.m_41629_(1, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					} else if (leggingsRoll >= 2 && leggingsRoll <= 5) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
						if (_ist.m_41629_(-2, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
				}
			}
			double leggingsDamage = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41773_();
			entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevDmgLeggingsDuritae = leggingsDamage;
				capability.syncPlayerVariables(entity);
			});
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DURITAE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0) {
				if (entity
						.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()).prevDmgBootsDuritae < (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
						.m_41773_()) {
					if (bootsRoll == 1) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
						if (_ist.m_41629_(1, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					} else if (bootsRoll >= 2 && bootsRoll <= 5) {
						ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
						if (_ist.m_41629_(-2, new Random(), null)) {
							_ist.m_41774_(1);
							_ist.m_41721_(0);
						}
					}
				}
			}
			// Feet is the last slot. Its value is stored even when the boots carry no Duritae, so
			// putting on enchanted boots compares against the damage of whatever was worn before.
			double bootsDamage = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_();
			entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prevDmgBootsDuritae = bootsDamage;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
