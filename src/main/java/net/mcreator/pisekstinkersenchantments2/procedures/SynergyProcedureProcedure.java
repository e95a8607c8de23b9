/*
 * Keeps a per-player tick counter and, when it reaches 200, mends damaged SYNERGY-enchanted held
 * items and armour, paying with leaf blocks from the inventory. The counter lives in the mod's
 * player-variables capability. Each server-side tick reads it and then either adds one or, at 200,
 * runs the repair pass and resets it, syncing after every write. The leaf type is chosen again
 * each tick before the counter test, and every slot block reads that one shared choice, so all
 * slots repaired in a pass draw on the same item.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.mcreator.pisekstinkersenchantments2.network.PiseksTinkersEnchantmentsModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class SynergyProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase drives the counter, so it rises by one per tick rather than by two.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Overload for callers that have no event; the private body never reads the event argument.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack leaves = ItemStack.f_41583_;
		if (!world.m_5776_()) {
			// The leaf type is the first one in the tag that the player carries. If the player
			// carries none, the fallback item is used instead.
			leaves = new ItemStack((ForgeRegistries.ITEMS.tags()
					.getTag(ItemTags.create(new ResourceLocation("minecraft:leaves")))).stream().filter(item -> entity instanceof Player _player && _player.m_150109_().m_36063_(new ItemStack(item))).findFirst().orElseGet(() -> Items.f_41852_));
			// every 200 ticks, enchanted items are repaired by consuming one leaf block
			if ((entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).currentTickSynergy == 200) {
				// Main hand, off hand and the four armour slots are handled the same way. Each
				// damaged enchanted slot costs its own leaf, so one cycle can use up to six leaves.
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SYNERGY.get(), entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_) != 0) {
					// Only the leaf type chosen this tick counts. When it runs out, the slots left
					// wait for the next cycle.
					if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(leaves) && _playerHasItem.m_21205_().m_41773_() > 0) {
						{
							// The guard above already required damage above 0. With an amount of
							// -4, a slot at damage 10 drops to 6, so it needs three passes to
							// reach 0.
							ItemStack _setstack = entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_;
							// negative damage repairs the item
							if (_setstack.m_41629_(-4, new Random(), null)) {
								_setstack.m_41774_(1);
								_setstack.m_41721_(0);
							}
							if (entity instanceof Player _player) {
								// A leaf is taken whenever the guard passed, whatever the damage
								// call did to the stack.
								ItemStack _stktoremove = leaves;
								// Removes at most one item of the chosen leaf type.
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					}
				}
				// The off hand follows the same steps as the main hand, reading the second hand
				// slot for the level, the damage test and the repair.
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SYNERGY.get(), entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_) != 0) {
					if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(leaves) && _playerHasItem.m_21206_().m_41773_() > 0) {
						{
							ItemStack _setstack = entity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_;
							if (_setstack.m_41629_(-4, new Random(), null)) {
								_setstack.m_41774_(1);
								_setstack.m_41721_(0);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = leaves;
								// The predicate compares only the item, so any stack of that leaf
								// item matches regardless of its other data. The player's
								// inventory-menu crafting container is passed as the extra
								// container to search.
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					}
				}
				// The armour slots follow in the order feet, legs, chest, head, after both hands.
				// When leaves run short, the slots earlier in this order are the ones repaired.
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SYNERGY.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) != 0) {
					if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(leaves) && _playerHasItem.m_6844_(EquipmentSlot.FEET).m_41773_() > 0) {
						{
							ItemStack _setstack = entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
							if (_setstack.m_41629_(-4, new Random(), null)) {
								_setstack.m_41774_(1);
								_setstack.m_41721_(0);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = leaves;
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SYNERGY.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_) != 0) {
					if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(leaves) && _playerHasItem.m_6844_(EquipmentSlot.LEGS).m_41773_() > 0) {
						{
							ItemStack _setstack = entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_;
							if (_setstack.m_41629_(-4, new Random(), null)) {
								_setstack.m_41774_(1);
								_setstack.m_41721_(0);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = leaves;
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SYNERGY.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_) != 0) {
					if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(leaves) && _playerHasItem.m_6844_(EquipmentSlot.CHEST).m_41773_() > 0) {
						{
							ItemStack _setstack = entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_;
							if (_setstack.m_41629_(-4, new Random(), null)) {
								_setstack.m_41774_(1);
								_setstack.m_41721_(0);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = leaves;
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					}
				}
				if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SYNERGY.get(), entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_) != 0) {
					if (entity instanceof Player _playerHasItem && _playerHasItem.m_150109_().m_36063_(leaves) && _playerHasItem.m_6844_(EquipmentSlot.HEAD).m_41773_() > 0) {
						{
							ItemStack _setstack = entity instanceof LivingEntity _ent ? _ent.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
							if (_setstack.m_41629_(-4, new Random(), null)) {
								_setstack.m_41774_(1);
								_setstack.m_41721_(0);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = leaves;
								_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						}
					}
				}
				{
					// The reset runs after every pass, whether or not any slot was repaired. After
					// a reset to 0, the counter climbs to 200 over 200 ticks, and the tick that
					// sees 200 repairs and resets, so passes land 201 ticks apart.
					entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.currentTickSynergy = 0;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// The read goes through orElse with a fresh PlayerVariables, so a missing
					// capability still yields a number. ifPresent then writes nothing, so without
					// the capability the counter never advances. Only an exact 200 triggers the
					// pass, and whole-number steps of 1 on a double reach it exactly.
					double _setval = (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).currentTickSynergy + 1;
					entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.currentTickSynergy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
