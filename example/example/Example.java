// The host's part of a short game, through the stand-in in stubs/: loads the mod, puts one server
// player with three enchanted items in a server level, posts events as the game would and prints
// what changed.
package example;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/**
 * Runs a single pass in order: each print reads the state straight after the event posted just
 * before it.
 */
public class Example {
	public static void main(String[] args) {
		// Loading the mod comes first so the enchantment lookups and event posts below find what
		// the mod registers.
		ModLoader.load();
		ServerLevel level = new ServerLevel();
		Block ironOre = new Block("iron_ore");
		// Gives the level one smelting recipe, from iron ore's item to an iron ingot, so Autosmelt
		// has a result for the ore broken later.
		level.m_7465_().add(RecipeType.f_44108_, new SmeltingRecipe(ironOre.m_5456_(), new ItemStack(new Item("iron_ingot", 0))));
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(0.5, 64, 0.5);
		// Light 2 at the player's block position is the darkness the first print refers to.
		level.setLight(player.m_142538_(), 2);

		// Only the pickaxe gets the ore block as an extra argument; the tests show a tool built
		// without it leaves the ore unbroken.
		ItemStack pickaxe = new ItemStack(new Item("iron_pickaxe", 250, ironOre));
		pickaxe.enchant(PiseksTinkersEnchantmentsModEnchantments.AUTOSMELT.get(), 1);
		pickaxe.enchant(PiseksTinkersEnchantmentsModEnchantments.PRECIPITATE.get(), 2);
		ItemStack boots = new ItemStack(new Item("iron_boots", 195));
		boots.enchant(PiseksTinkersEnchantmentsModEnchantments.GLOWING.get(), 1);
		ItemStack chestplate = new ItemStack(new Item("iron_chestplate", 240));
		chestplate.enchant(PiseksTinkersEnchantmentsModEnchantments.STALWART.get(), 2);
		// Each stack goes to the slot its enchantment's category fits: a digging tool in hand,
		// boots on the feet, a chestplate on the chest.
		player.setItemSlot(EquipmentSlot.MAINHAND, pickaxe);
		player.setItemSlot(EquipmentSlot.FEET, boots);
		player.setItemSlot(EquipmentSlot.CHEST, chestplate);

		System.out.println("Player tick in the dark (light 2) with Glowing boots:");
		// Posts a START and an END tick, as one game tick would, so a listener on either phase
		// runs once.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		System.out.println("  block at the feet: " + level.m_8055_(player.m_142538_()).m_60734_() + ", boots: " + boots);

		BlockPos orePos = new BlockPos(2, 64, 0);
		// Places the ore two blocks east of the player; 3 is the usual flag set for updating
		// neighbours and notifying clients.
		level.m_7731_(orePos, ironOre.m_49966_(), 3);
		System.out.println("Breaking iron_ore with an Autosmelt + Precipitate II pickaxe:");
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, orePos, player));
		// Shows the block left at the ore position, the entities dropped into the level and the
		// experience total.
		System.out.println("  block now: " + level.m_8055_(orePos).m_60734_() + ", dropped: " + level.getEntities() + ", experience: " + player.totalExperience);
		System.out.println("  haste: " + player.getEffect(MobEffects.f_19598_));

		System.out.println("A critical hit with a Stalwart II chestplate:");
		// The tests show Stalwart II answering this with Resistance at amplifier 1 for 600 ticks.
		MinecraftForge.EVENT_BUS.post(new CriticalHitEvent(player));
		System.out.println("  resistance: " + player.getEffect(MobEffects.f_19606_));
	}
}
