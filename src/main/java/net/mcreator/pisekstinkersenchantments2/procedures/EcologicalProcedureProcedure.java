/*
 * Gives the Ecological enchantment a slow random self-repair, driven by a per-player tick counter
 * kept in the player capability. At the end of each player tick the counter is either advanced by
 * one or, when it equals 20, used to fire. Firing gives each of the six slots that holds an
 * enchanted item its own 1% chance of a one-point repair, then sets the counter back to 0.
 * Counting from 0 to 20 and firing on the following tick gives one firing every 21 ticks.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import java.util.Random;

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
public class EcologicalProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	// Once the tick counter reaches 20, each enchanted item gets a 1% chance to repair one point, then the counter resets.
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity neither repairs anything nor advances the counter.
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Without the capability, a fresh PlayerVariables supplies the compared value and
			// neither branch can write anything back.
			if (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()).currentTickEcological == 20) {
				// The enchantment test comes first, so because of && the Math.random() draw
				// happens only for enchanted items. Each slot draws separately, so several slots
				// can repair on the same firing.
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.ECOLOGICAL.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0 && Math.random() < 0.01) {
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
					// An amount of -1 lowers the damage by one point. If m_41629_ still returns
					// true, the stack is shrunk and its damage reset to 0.
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.ECOLOGICAL.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)) != 0 && Math.random() < 0.01) {
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
				// The armor slots are checked from feet up to head; the order does not change the
				// outcome because each draw is independent.
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.ECOLOGICAL.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0 && Math.random() < 0.01) {
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.ECOLOGICAL.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0 && Math.random() < 0.01) {
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.ECOLOGICAL.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0 && Math.random() < 0.01) {
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.ECOLOGICAL.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0 && Math.random() < 0.01) {
					ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
					if (_ist.m_41629_(-1, new Random(), null)) {
						_ist.m_41774_(1);
						_ist.m_41721_(0);
					}
				}
				// The reset happens after all six slots, whether or not any repair occurred.
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentTickEcological = 0;
					capability.syncPlayerVariables(entity);
				});
			} else {
				// Counter trace: 0 becomes 1 on the first tick and 19 becomes 20 on the twentieth.
				// The twenty-first tick sees 20 and fires.
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// The counter is fetched again through getCapability. Inside ifPresent the
					// capability exists, so this is the same counter plus one.
					capability.currentTickEcological = entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables()).currentTickEcological + 1;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
