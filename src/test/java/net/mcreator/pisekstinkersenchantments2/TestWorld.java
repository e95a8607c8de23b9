/*
 * Builds the fixture the tests share and the helpers they use: posting events on the Forge bus,
 * one END tick for the player, equipping enchanted items, and reading the variables of a player or
 * of the client's local player.
 */
package net.mcreator.pisekstinkersenchantments2;

import net.mcreator.pisekstinkersenchantments2.network.PiseksTinkersEnchantmentsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** The host's side for the tests: the mod loaded once, a server level and a player in it. */
class TestWorld {
	final ServerLevel level = new ServerLevel();
	final ServerPlayer player;

	TestWorld() {
		// The mod must be loaded before the player is made, because the Entity constructor gathers
		// capabilities from the event bus at that moment.
		ModLoader.load();
		player = new ServerPlayer(level);
		player.setPos(0.5, 64, 0.5);
	}

	static ItemStack enchanted(RegistryObject<Enchantment> enchantment, int level) {
		ItemStack stack = new ItemStack(new Item("tool", 1000));
		stack.enchant(enchantment.get(), level);
		return stack;
	}

	ItemStack equip(EquipmentSlot slot, RegistryObject<Enchantment> enchantment, int level) {
		ItemStack stack = enchanted(enchantment, level);
		player.setItemSlot(slot, stack);
		return stack;
	}

	static void post(Event event) {
		MinecraftForge.EVENT_BUS.post(event);
	}

	void tick() {
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	static PiseksTinkersEnchantmentsModVariables.PlayerVariables vars(Player player) {
		// Gives null when the player has no variables capability, as for a FakePlayer or a removed
		// player.
		return player.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static PiseksTinkersEnchantmentsModVariables.PlayerVariables clientVars() {
		// The stub Minecraft makes its local player on first use and keeps it for the whole run,
		// so values set on it carry over between tests.
		return vars(Minecraft.m_91087_().f_91074_);
	}
}
