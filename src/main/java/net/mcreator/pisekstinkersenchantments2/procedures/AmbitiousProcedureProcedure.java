/*
 * Listens for the Forge experience pickup event. When the player wears any armor piece with a
 * nonzero AMBITIOUS value, it calls m_6756_ on that player with an extra amount drawn by
 * Mth.m_14072_ from a new Random with bounds 0 and 4. The event handler forwards to the shared
 * private execute. The public two-argument execute lets other code run the same check with no
 * event.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AmbitiousProcedureProcedure {
	@SubscribeEvent
	public static void onPickupXP(PlayerXpEvent.PickupXp event) {
		// Both the event and its entity are checked here because the call reads f_19853_ from the
		// entity before execute's own null test runs.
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
		if (!world.m_5776_()) {
			// The slots are tried in the order FEET, LEGS, CHEST, HEAD, and the || stops at the
			// first nonzero one. The AMBITIOUS value never changes the amount, so level 1 on boots
			// alone and level 3 on every piece give the same range. A non-living entity is tested
			// against ItemStack.f_41583_ in every slot.
			if (((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AMBITIOUS.get(), entity instanceof LivingEntity _livingEntity0 ? _livingEntity0.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0
					|| (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AMBITIOUS.get(), entity instanceof LivingEntity _livingEntity1 ? _livingEntity1.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0
					|| (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AMBITIOUS.get(), entity instanceof LivingEntity _livingEntity2 ? _livingEntity2.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0
					|| (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.AMBITIOUS.get(), entity instanceof LivingEntity _livingEntity3 ? _livingEntity3.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0)) {
				// Only a Player receives the amount; other entities that pass the armor test get
				// nothing.
				if (entity instanceof Player _player)
					_player.m_6756_(Mth.m_14072_(new Random(), 0, 4));
			}
		}
	}
}
