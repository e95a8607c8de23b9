/*
 * Checks the mod's per-tick enchantment effects by equipping enchanted items on the test player
 * and posting END player ticks. It then reads effects, item damage, placed blocks, spawned
 * entities, food and the two tick counters in the player variables. Random effects are checked by
 * repeating a damage rise many times and collecting the set of outcomes, so each expected outcome
 * must appear at least once.
 */
package net.mcreator.pisekstinkersenchantments2;

import static net.mcreator.pisekstinkersenchantments2.TestWorld.post;
import static net.mcreator.pisekstinkersenchantments2.TestWorld.vars;
import static net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;

class TickEnchantmentsTest {
	private final TestWorld world = new TestWorld();
	private final Player player = world.player;

	/** Raises the damage by one before each tick and gathers the change the tick made on its own. */
	private Set<Integer> changesAfterRises(ItemStack stack, int rises) {
		// The first tick at 500 lets the mod record a starting damage, so the first rise is
		// measured from 500 and not from 0.
		stack.m_41721_(500);
		world.tick();
		Set<Integer> changes = new HashSet<>();
		for (int i = 0; i < rises; i++) {
			int raised = stack.m_41773_() + 1;
			stack.m_41721_(raised);
			world.tick();
			// Example: 500 is raised to 501. A tick that adds a point leaves 502 and records 1; a
			// tick that repairs two leaves 499 and records -2.
			changes.add(stack.m_41773_() - raised);
		}
		return changes;
	}

	@Test
	void aquadynamicGivesDolphinsGraceInWaterAndSpeedInOpenRain() {
		world.equip(EquipmentSlot.LEGS, AQUADYNAMIC, 1);
		player.setInWater(true);
		world.tick();
		// Effect instances are records, so duration 100, amplifier 2, ambient on and particles off
		// must all match.
		assertEquals(new MobEffectInstance(MobEffects.f_19593_, 100, 2, true, false), player.getEffect(MobEffects.f_19593_));
		assertNull(player.getEffect(MobEffects.f_19596_));
		player.setInWater(false);
		world.level.m_6106_().setRaining(true);
		world.tick();
		assertEquals(new MobEffectInstance(MobEffects.f_19596_, 100, 1, true, false), player.getEffect(MobEffects.f_19596_));
	}

	@Test
	void breakableSometimesAddsAPointWhenTheDamageRose() {
		// Over 60 rises both 0 and +1 must appear and nothing else, so the extra point comes only
		// some of the time.
		assertEquals(Set.of(0, 1), changesAfterRises(world.equip(EquipmentSlot.OFFHAND, BREAKABLE, 1), 60));
	}

	@Test
	void denseSometimesRepairsTwoWhenTheDamageRose() {
		assertEquals(Set.of(0, -2), changesAfterRises(world.equip(EquipmentSlot.HEAD, DENSE, 1), 100));
	}

	@Test
	void duritaeAddsOneOrRepairsTwoOrLeavesItWhenTheDamageRose() {
		// Duritae's rises must show all of +1, -2 and 0 within 250 tries, and no other change.
		assertEquals(Set.of(1, -2, 0), changesAfterRises(world.equip(EquipmentSlot.FEET, DURITAE, 1), 250));
	}

	@Test
	void ecologicalRepairsOnePointNowAndThenWhenTheCounterIsFull() {
		ItemStack[] stacks = new ItemStack[EquipmentSlot.values().length];
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			stacks[slot.ordinal()] = world.equip(slot, ECOLOGICAL, 1);
			// Each slot starts at damage 1000, so repairs can be summed as 1000 minus the final
			// damage.
			stacks[slot.ordinal()].m_41721_(1000);
		}
		for (int cycle = 0; cycle < 400; cycle++) {
			// A counter of 20 makes the next tick the one that resets it to 0, the only moment in
			// this test when Ecological may repair.
			vars(player).currentTickEcological = 20;
			world.tick();
			assertEquals(0, vars(player).currentTickEcological);
		}
		int repaired = 0;
		for (ItemStack stack : stacks)
			repaired += 1000 - stack.m_41773_();
		// The total must be above 0 and below 400 * 6, so repairs happen, but not at every chance.
		assertTrue(repaired > 0 && repaired < 400 * 6, "repaired " + repaired);
	}

	@Test
	void glowingLightsADarkEmptySpotAndWearsTheBoots() {
		ItemStack boots = world.equip(EquipmentSlot.FEET, GLOWING, 1);
		BlockPos feet = player.m_142538_();
		// Light 6 at the feet counts as dark here: one tick places Blocks.f_152480_ there and puts
		// 3 damage on the boots.
		world.level.setLight(feet, 6);
		world.tick();
		assertEquals(Blocks.f_152480_, world.level.m_8055_(feet).m_60734_());
		assertEquals(3, boots.m_41773_());
		// A second tick neither places the block again nor wears the boots further, because the
		// spot is no longer empty.
		world.tick();
		assertEquals(3, boots.m_41773_());
	}

	@Test
	void slimeySometimesSpawnsASlimeAtThePlayerWhenTheDamageRose() {
		changesAfterRises(world.equip(EquipmentSlot.CHEST, SLIMEY, 1), 100);
		assertFalse(world.level.getEntities().isEmpty());
		for (Entity slime : world.level.getEntities()) {
			assertTrue(slime instanceof Slime);
			assertEquals(player.m_142538_(), slime.m_142538_());
		}
	}

	@Test
	void superhotGivesSpeedWhileBurning() {
		world.equip(EquipmentSlot.LEGS, SUPERHOT, 1);
		world.tick();
		assertNull(player.getEffect(MobEffects.f_19596_));
		// 5 seconds become 100 fire ticks, so the player is burning on the next tick.
		player.m_20254_(5);
		world.tick();
		assertEquals(new MobEffectInstance(MobEffects.f_19596_, 100, 2, true, false), player.getEffect(MobEffects.f_19596_));
	}

	@Test
	void synergyRepairsWithLeavesWhenTheCounterIsFull() {
		Item oakLeaves = new Item("oak_leaves", 0);
		// Adds the new item to the minecraft:leaves item tag so that Synergy can find it as
		// leaves.
		ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("minecraft:leaves"))).add(oakLeaves);
		ItemStack sword = world.equip(EquipmentSlot.MAINHAND, SYNERGY, 1);
		ItemStack boots = world.equip(EquipmentSlot.FEET, SYNERGY, 1);
		sword.m_41721_(100);
		boots.m_41721_(100);
		ItemStack leaves = new ItemStack(oakLeaves, 3);
		player.m_150109_().add(leaves);
		// At 200 the tick resets the counter to 0, and each damaged Synergy piece is repaired by 4
		// for one leaf: both pieces go from 100 to 96, and the leaves go from 3 to 1.
		vars(player).currentTickSynergy = 200;
		world.tick();
		assertEquals(96, sword.m_41773_());
		assertEquals(96, boots.m_41773_());
		assertEquals(1, leaves.getCount());
		assertEquals(0, vars(player).currentTickSynergy);
	}

	@Test
	void synergyTakesWhicheverLeavesAreCarriedAndOnlyForDamagedPieces() {
		ITag<Item> tag = ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("minecraft:leaves")));
		// Thirty other leaf kinds join the tag before birch, so the carried kind is one entry
		// among many.
		for (int kind = 0; kind < 30; kind++)
			tag.add(new Item("leaves_" + kind, 0));
		Item birchLeaves = new Item("birch_leaves", 0);
		tag.add(birchLeaves);
		ItemStack sword = world.equip(EquipmentSlot.MAINHAND, SYNERGY, 1);
		ItemStack boots = world.equip(EquipmentSlot.FEET, SYNERGY, 1);
		ItemStack leaves = new ItemStack(birchLeaves, 64);
		player.m_150109_().add(leaves);
		// Each of the seven cycles damages only the boots, which then use one birch leaf each
		// time, 64 down to 57. The undamaged sword stays at 0 and uses none.
		for (int cycle = 1; cycle <= 7; cycle++) {
			boots.m_41721_(100);
			vars(player).currentTickSynergy = 200;
			world.tick();
			assertEquals(96, boots.m_41773_());
			assertEquals(0, sword.m_41773_());
			assertEquals(64 - cycle, leaves.getCount());
		}
	}

	@Test
	void tastyNowAndThenFeedsByTheLevel() {
		world.equip(EquipmentSlot.HEAD, TASTY, 10);
		player.m_36324_().m_38705_(5);
		// The loop stops at the first food change or after 2500 ticks; level 10 must raise 5 to
		// exactly 15.
		for (int tick = 0; tick < 2500 && player.m_36324_().m_38702_() == 5; tick++)
			world.tick();
		assertEquals(15, player.m_36324_().m_38702_());
	}

	@Test
	void thermalInversionSlowsInHotBiomesAndBurnsInColdOnes() {
		world.equip(EquipmentSlot.HEAD, THERMAL_INVERSION, 1);
		// The biome holder is tagged minecraft:hot in the biome registry; a hot biome gives 300
		// ticks of slowness at amplifier 1 and no fire.
		world.level.setBiome(player.m_142538_(), new Holder<>(new Biome("desert"), TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:hot"))));
		world.tick();
		assertEquals(new MobEffectInstance(MobEffects.f_19597_, 300, 1, true, false), player.getEffect(MobEffects.f_19597_));
		assertFalse(player.m_6060_());
		world.level.setBiome(player.m_142538_(), new Holder<>(new Biome("snowy_plains"), TagKey.m_203882_(Registry.f_122885_, new ResourceLocation("minecraft:cold"))));
		world.tick();
		assertEquals(300, player.getRemainingFireTicks());
	}

	@Test
	void theStartPhaseAndTheClientSideDoNothing() {
		world.equip(EquipmentSlot.CHEST, SUPERHOT, 1);
		player.m_20254_(5);
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		assertNull(player.getEffect(MobEffects.f_19596_));
		assertEquals(0, vars(player).currentTickEcological);
		// The player in a client-side level still gets variables, so the test can check that an
		// END tick changes nothing there.
		Player clientSide = new Player(new Level(true));
		clientSide.setItemSlot(EquipmentSlot.CHEST, TestWorld.enchanted(SUPERHOT, 1));
		clientSide.m_20254_(5);
		post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, clientSide));
		assertNull(clientSide.getEffect(MobEffects.f_19596_));
		assertEquals(0, vars(clientSide).currentTickEcological);
	}

	@Test
	void aRepairNeverCountsAsARise() {
		ItemStack stack = world.equip(EquipmentSlot.MAINHAND, BREAKABLE, 1);
		stack.m_41721_(500);
		world.tick();
		for (int damage = 499; damage > 440; damage--) {
			stack.m_41721_(damage);
			world.tick();
			// A lowered damage is never pushed back up, while the recorded previous damage follows
			// it down to 441.
			assertEquals(damage, stack.m_41773_());
		}
		assertEquals(441, vars(player).prevDmgMainBreakable);
	}

	@Test
	void theCountersRunTwentyAndTwoHundredTicksThenReset() {
		for (int tick = 1; tick <= 201; tick++) {
			world.tick();
			// Ecological reads 1 to 20 and then 0 on tick 21; Synergy reads 1 to 200 and then 0 on
			// tick 201. For example, tick 42 gives 42 % 21 = 0.
			assertEquals(tick % 21, vars(player).currentTickEcological, "tick " + tick);
			assertEquals(tick % 201, vars(player).currentTickSynergy, "tick " + tick);
		}
	}
}
