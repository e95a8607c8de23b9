/*
 * Runs at the end of every player tick and, for six held and worn slots in turn, compares each
 * stack's current m_41773_ value with the value stored for that slot in the player's
 * PLAYER_VARIABLES_CAPABILITY. When the slot carries DENSE and the value has grown since the
 * previous tick, a 1 in 4 roll calls m_41629_ with -2 on the stack. After each check the slot's
 * current value is written back and synced, so the stored fields always hold last tick's reading.
 * The check for a slot must run before its store, or the comparison would always see equal values.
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
public class DenseProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both START and END phases; filtering to END makes each slot get
		// one check and one store per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Public overload for callers with no event; the event parameter is never read, so both paths
	 * behave the same.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Three conditions must all hold: DENSE on the m_21205_ stack, prevDmgMainDense lower
			// than that stack's current m_41773_, and Math.random() below 0.25. If the capability
			// is missing, the comparison falls back to a fresh PlayerVariables, so its default
			// field value is used instead. Example: stored 10, current 12, roll 0.1 gives true;
			// roll 0.3 gives false.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DENSE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
					&& ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgMainDense < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41773_()
							&& Math.random() < 0.25)) {
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				// When m_41629_ returns true, the stack is shrunk by one and its m_41721_ value is
				// set to 0. The new Random is passed in for m_41629_ to use, and the null third
				// argument means no player is handed to it.
				if (_ist.m_41629_(-2, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			{
				// Read after any m_41629_ call above, so the stored value reflects the stack after
				// adjustment. When the capability is absent, ifPresent skips both the store and
				// the sync.
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgMainDense = _setval;
					// Each of the six stores syncs separately, so one tick can trigger up to six
					// syncs for the same player.
					capability.syncPlayerVariables(entity);
				});
			}
			// Same check-then-store pair as the m_21205_ slot, but for the m_21206_ stack and the
			// prevDmgOffDense field.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DENSE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)) != 0
					&& ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgOffDense < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41773_()
							&& Math.random() < 0.25)) {
				ItemStack _ist = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
				if (_ist.m_41629_(-2, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			{
				double _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgOffDense = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The four armor slots follow the same pattern, HEAD, CHEST, LEGS then FEET, each with
			// its own prev field. A non-living entity reads ItemStack.f_41583_ in every slot.
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DENSE.get(),
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0
					&& ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgHelmetDense < (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD)
							: ItemStack.f_41583_).m_41773_()
							&& Math.random() < 0.25)) {
				ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
				if (_ist.m_41629_(-2, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			{
				double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgHelmetDense = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DENSE.get(),
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0
					&& ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgBodyDense < (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST)
							: ItemStack.f_41583_).m_41773_()
							&& Math.random() < 0.25)) {
				ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
				if (_ist.m_41629_(-2, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			{
				double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgBodyDense = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DENSE.get(),
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0
					&& ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgLeggingsDense < (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS)
							: ItemStack.f_41583_).m_41773_()
							&& Math.random() < 0.25)) {
				ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
				if (_ist.m_41629_(-2, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			{
				double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgLeggingsDense = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.DENSE.get(),
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0
					&& ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgBootsDense < (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET)
							: ItemStack.f_41583_).m_41773_()
							&& Math.random() < 0.25)) {
				ItemStack _ist = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
				if (_ist.m_41629_(-2, new Random(), null)) {
					_ist.m_41774_(1);
					_ist.m_41721_(0);
				}
			}
			{
				// Last store of the tick; prevDmgBootsDense now matches the FEET stack for the
				// comparison on the next tick.
				double _setval = (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_();
				entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prevDmgBootsDense = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
