/*
 * JUnit tests that drive the mod's event-based enchantments by posting Forge events through
 * TestWorld.post and then checking what changed on the player, the mobs, the item stacks and the
 * level. JUnit builds a new instance for each test method, so the field initialisers give every
 * test a fresh TestWorld, player and zombie, and equipment, effects, experience and dropped
 * entities don't carry over. The helpers build the common inputs: an attack on the player from a
 * given entity, a break of a freshly placed ore with an Autosmelt tool, and the list of items in
 * the level's dropped entities. Most tests equip pieces with world.equip, which returns the
 * enchanted stack so its damage can be read back after the event.
 */
package net.mcreator.pisekstinkersenchantments2;

import static net.mcreator.pisekstinkersenchantments2.TestWorld.post;
import static net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.world.BlockEvent;

class EventEnchantmentsTest {
	private final TestWorld world = new TestWorld();
	private final Player player = world.player;
	private final Zombie zombie = new Zombie(world.level);
	private final Block ore = new Block("iron_ore");
	private final BlockPos orePos = new BlockPos(3, 64, 0);

	/**
	 * Posts an attack on the player whose damage source names attacker as its entity; passing null
	 * gives a source with no attacker, which the client-side test shows the handlers ignore.
	 */
	private void attackedBy(Entity attacker) {
		post(new LivingAttackEvent(player, new DamageSource("mob", attacker)));
	}

	/**
	 * Casts every entity in the level to ItemEntity, so it assumes only dropped items are there;
	 * any other kind would throw ClassCastException. The stream keeps the level's order, which
	 * tests with several drops rely on.
	 */
	private List<Item> drops() {
		return world.level.getEntities().stream().map(entity -> ((ItemEntity) entity).m_32055_().m_41720_()).toList();
	}

	private void breakOre(Item tool) {
		ItemStack stack = new ItemStack(tool);
		stack.enchant(AUTOSMELT.get(), 1);
		player.setItemSlot(EquipmentSlot.MAINHAND, stack);
		world.level.m_7731_(orePos, ore.m_49966_(), 3);
		post(new BlockEvent.BreakEvent(world.level, orePos, player));
	}

	@Test
	void ambitiousGivesUpToFourMoreExperiencePerPickup() {
		world.equip(EquipmentSlot.FEET, AMBITIOUS, 1);
		// Thirty pickups: each may add at most 4 experience, and the final check needs some gain
		// overall, so a handler that never adds anything fails.
		for (int pickup = 1; pickup <= 30; pickup++) {
			int before = player.totalExperience;
			post(new PlayerXpEvent.PickupXp(player));
			assertTrue(player.totalExperience - before <= 4);
		}
		assertTrue(player.totalExperience > 0);
	}

	@Test
	void autoforgeRepairsEachPieceByOneWhenHurtWhileBurning() {
		ItemStack boots = world.equip(EquipmentSlot.FEET, AUTOFORGE, 1);
		ItemStack helmet = world.equip(EquipmentSlot.HEAD, AUTOFORGE, 1);
		// Both pieces start at damage 10, so one point of repair shows as 9.
		boots.m_41721_(10);
		helmet.m_41721_(10);
		// Lava damage while the player isn't burning must not repair anything.
		post(new LivingHurtEvent(player, new DamageSource("lava", null)));
		assertEquals(10, boots.m_41773_());
		// After m_20254_(3) the same hurt event repairs each Autoforge piece by one: 10 becomes 9
		// on both.
		player.m_20254_(3);
		post(new LivingHurtEvent(player, new DamageSource("lava", null)));
		assertEquals(9, boots.m_41773_());
		assertEquals(9, helmet.m_41773_());
	}

	@Test
	void autosmeltDropsTheSmeltedResultAndGivesExperience() {
		// The only recipe turns the ore's item into Items.f_42446_, so that item is the expected
		// single drop.
		world.level.m_7465_().add(RecipeType.f_44108_, new SmeltingRecipe(ore.m_5456_(), new ItemStack(Items.f_42446_)));
		breakOre(new Item("pickaxe", 250, ore));
		assertTrue(world.level.m_46859_(orePos));
		assertEquals(List.of(Items.f_42446_), drops());
		// The drop sits at the block's centre: 0.5 added to each of 3, 64 and 0.
		assertEquals(new BlockPos(3.5, 64.5, 0.5), world.level.getEntities().get(0).m_142538_());
		// One smelted ore gives 3 experience.
		assertEquals(3, player.totalExperience);
	}

	@Test
	void autosmeltDropsTheBlockWithoutARecipeAndNothingWithTheWrongTool() {
		// A shovel built without the ore argument can't harvest it: the ore stays in place and
		// nothing drops.
		breakOre(new Item("shovel", 250));
		assertEquals(ore, world.level.m_8055_(orePos).m_60734_());
		assertTrue(drops().isEmpty());
		// With no smelting recipe registered, the pickaxe drops the ore's own item and gives no
		// experience.
		breakOre(new Item("pickaxe", 250, ore));
		assertTrue(world.level.m_46859_(orePos));
		assertEquals(List.of(ore.m_5456_()), drops());
		assertEquals(0, player.totalExperience);
	}

	@Test
	void autosmeltWithoutARecipeDropsAsTheToolAndTheBlockEntityGive() {
		Item dirt = new Item("dirt", 0);
		// Grass whose drop is dirt, mined by a shovel that lists both grass and the ore.
		Block grass = new Block("grass_block", dirt);
		ItemStack shovel = new ItemStack(new Item("shovel", 250, grass, ore));
		shovel.enchant(AUTOSMELT.get(), 1);
		player.setItemSlot(EquipmentSlot.MAINHAND, shovel);
		world.level.m_7731_(orePos, grass.m_49966_(), 3);
		post(new BlockEvent.BreakEvent(world.level, orePos, player));
		// Adding Enchantments.f_44985_ makes the second break drop the grass block's own item, so
		// the expected list is dirt, then grass.
		shovel.enchant(Enchantments.f_44985_, 1);
		world.level.m_7731_(orePos, grass.m_49966_(), 3);
		post(new BlockEvent.BreakEvent(world.level, orePos, player));
		assertEquals(List.of(dirt, grass.m_5456_()), drops());
		BlockEntity box = new BlockEntity();
		world.level.m_7731_(orePos, ore.m_49966_(), 3);
		// With a block entity at the position, the third drop's m_41783_ must be the very box.data
		// object, and the block entity must be gone afterwards.
		world.level.setBlockEntity(orePos, box);
		post(new BlockEvent.BreakEvent(world.level, orePos, player));
		assertSame(box.data, ((ItemEntity) world.level.getEntities().get(2)).m_32055_().m_41783_());
		assertNull(world.level.m_7702_(orePos));
	}

	@Test
	void beheadingDropsTheHeadOfTheVictimsType() {
		ServerPlayer killer = new ServerPlayer(world.level);
		killer.setItemSlot(EquipmentSlot.MAINHAND, TestWorld.enchanted(BEHEADING, 10));
		// Pairs each victim with the one head item it must drop at Beheading 10, a player
		// included.
		Map<LivingEntity, Item> heads = Map.of(zombie, Items.f_42681_, new Skeleton(world.level), Items.f_42678_, new WitherSkeleton(world.level), Items.f_42679_, new Creeper(world.level), Items.f_42682_,
				new EnderDragon(world.level), Items.f_42683_, player, Items.f_42680_);
		heads.forEach((victim, head) -> {
			// Clearing before each death keeps drops() to that death alone.
			world.level.getEntities().clear();
			post(new LivingDeathEvent(victim, new DamageSource("player", killer)));
			assertEquals(List.of(head), drops());
		});
		world.level.getEntities().clear();
		// A WitherBoss drops between one and three items, all Items.f_42679_, the same item as the
		// wither skeleton.
		post(new LivingDeathEvent(new WitherBoss(world.level), new DamageSource("player", killer)));
		assertTrue(drops().size() >= 1 && drops().size() <= 3 && drops().stream().allMatch(item -> item == Items.f_42679_));
	}

	@Test
	void blessedWeakensUndeadAttackersAndWearsThePieces() {
		ItemStack boots = world.equip(EquipmentSlot.FEET, BLESSED, 1);
		ItemStack chest = world.equip(EquipmentSlot.CHEST, BLESSED, 1);
		// A creeper attack leaves the boots at 0, so only the zombie below triggers Blessed.
		attackedBy(new Creeper(world.level));
		assertEquals(0, boots.m_41773_());
		attackedBy(zombie);
		// The zombie gets MobEffects.f_19613_ for 200 ticks at amplifier 1, and each Blessed piece
		// takes one point of damage.
		assertEquals(new MobEffectInstance(MobEffects.f_19613_, 200, 1), zombie.getEffect(MobEffects.f_19613_));
		assertEquals(1, boots.m_41773_());
		assertEquals(1, chest.m_41773_());
	}

	@Test
	void calcicRepairsTheHelmetAfterMilk() {
		ItemStack helmet = world.equip(EquipmentSlot.HEAD, CALCIC, 1);
		helmet.m_41721_(30);
		post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.f_42455_)));
		// Damage 30 becomes 20: one finished use of Items.f_42455_ repairs 10.
		assertEquals(20, helmet.m_41773_());
		// 100 ticks at amplifier 0, ambient and with particles hidden, as the last two constructor
		// arguments set.
		assertEquals(new MobEffectInstance(MobEffects.f_19605_, 100, 0, true, false), player.getEffect(MobEffects.f_19605_));
	}

	@Test
	void calcicDrinksTheMilkInTheOffHandAfterUsingSomethingElse() {
		ItemStack helmet = world.equip(EquipmentSlot.HEAD, CALCIC, 1);
		helmet.m_41721_(30);
		player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42455_));
		// Finishing bread with Items.f_42455_ in the off hand drinks it: 10 repair, the same
		// 100-tick effect, an off-hand swing, one Items.f_42446_ left in that hand and a single
		// inventory change.
		post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(new Item("bread", 0))));
		assertEquals(20, helmet.m_41773_());
		assertEquals(100, player.getEffect(MobEffects.f_19605_).duration());
		assertEquals(InteractionHand.OFF_HAND, player.swingingArm);
		assertEquals(Items.f_42446_, player.m_21206_().m_41720_());
		assertEquals(1, player.m_21206_().getCount());
		assertEquals(1, player.m_150109_().getTimesChanged());
	}

	@Test
	void combustibleSetsTheAttackerOnFireWhileTheWearerBurns() {
		world.equip(EquipmentSlot.LEGS, COMBUSTIBLE, 1);
		world.equip(EquipmentSlot.CHEST, COMBUSTIBLE, 1);
		attackedBy(zombie);
		// The wearer isn't burning yet, so the zombie isn't set on fire.
		assertEquals(0, zombie.getRemainingFireTicks());
		player.m_20254_(10);
		Creeper fireImmune = new Creeper(world.level);
		fireImmune.setFireImmune(true);
		attackedBy(fireImmune);
		// A fire-immune attacker stays at 0 fire ticks even while the wearer burns.
		assertEquals(0, fireImmune.getRemainingFireTicks());
		attackedBy(zombie);
		// A burning wearer sets the zombie's fire to 60 ticks.
		assertEquals(60, zombie.getRemainingFireTicks());
	}

	@Test
	void dramaticStrengthensTheWearerAtThreeHealthOrLess() {
		world.equip(EquipmentSlot.FEET, DRAMATIC, 1);
		// 3.5 is above the threshold; the second attack at exactly 3 meets "three or less".
		player.setHealth(3.5f);
		attackedBy(zombie);
		assertNull(player.getEffect(MobEffects.f_19606_));
		player.setHealth(3);
		attackedBy(zombie);
		// Amplifiers 2 and 1, both for 600 ticks, ambient and with hidden particles.
		assertEquals(new MobEffectInstance(MobEffects.f_19606_, 600, 2, true, false), player.getEffect(MobEffects.f_19606_));
		assertEquals(new MobEffectInstance(MobEffects.f_19600_, 600, 1, true, false), player.getEffect(MobEffects.f_19600_));
	}

	@Test
	void precipitateGivesHasteOnABlockBreak() {
		world.equip(EquipmentSlot.MAINHAND, PRECIPITATE, 3);
		// Nothing is placed at orePos here; the break event alone is enough for Precipitate III to
		// give haste at amplifier 2 for 200 ticks.
		post(new BlockEvent.BreakEvent(world.level, orePos, player));
		assertEquals(new MobEffectInstance(MobEffects.f_19598_, 200, 2, true, false), player.getEffect(MobEffects.f_19598_));
	}

	@Test
	void stalwartGivesResistanceOnEveryCriticalHit() {
		world.equip(EquipmentSlot.CHEST, STALWART, 2);
		post(new CriticalHitEvent(player));
		assertEquals(new MobEffectInstance(MobEffects.f_19606_, 600, 1, true, false), player.getEffect(MobEffects.f_19606_));
		// After m_7292_ adds a 5-tick Resistance, the next critical hit still leaves a 600-tick
		// one, unlike Precipitate and Blessed, which keep an effect already present.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 5, 0));
		post(new CriticalHitEvent(player));
		assertEquals(600, player.getEffect(MobEffects.f_19606_).duration());
	}

	@Test
	void theClientSideAndAttacksWithoutASourceDoNothing() {
		// Level(true) marks the client side; Precipitate must give no haste there.
		Player clientSide = new Player(new Level(true));
		clientSide.setItemSlot(EquipmentSlot.MAINHAND, TestWorld.enchanted(PRECIPITATE, 1));
		post(new BlockEvent.BreakEvent(clientSide.f_19853_, orePos, clientSide));
		assertNull(clientSide.getEffect(MobEffects.f_19598_));
		ItemStack boots = world.equip(EquipmentSlot.FEET, BLESSED, 1);
		world.equip(EquipmentSlot.CHEST, COMBUSTIBLE, 1);
		player.m_20254_(10);
		// A null attacker leaves the Blessed boots undamaged, even with Combustible worn and the
		// player burning.
		attackedBy(null);
		assertEquals(0, boots.m_41773_());
	}

	@Test
	void aVictimOfNoListedTypeDropsNothing() {
		ServerPlayer killer = new ServerPlayer(world.level);
		killer.setItemSlot(EquipmentSlot.MAINHAND, TestWorld.enchanted(BEHEADING, 10));
		// A Slime isn't among Beheading's victims, and the fall death has no killer; neither adds
		// an entity to the level.
		post(new LivingDeathEvent(new Slime(null, world.level), new DamageSource("player", killer)));
		post(new LivingDeathEvent(zombie, new DamageSource("fall", null)));
		assertTrue(world.level.getEntities().isEmpty());
	}

	@Test
	void anEffectAlreadyPresentIsLeftAsItIs() {
		world.equip(EquipmentSlot.MAINHAND, PRECIPITATE, 3);
		MobEffectInstance haste = new MobEffectInstance(MobEffects.f_19598_, 40, 0);
		player.m_7292_(haste);
		post(new BlockEvent.BreakEvent(world.level, orePos, player));
		// assertSame checks the very instance stays, not merely an equal effect.
		assertSame(haste, player.getEffect(MobEffects.f_19598_));
		ItemStack boots = world.equip(EquipmentSlot.FEET, BLESSED, 1);
		MobEffectInstance weakness = new MobEffectInstance(MobEffects.f_19613_, 40, 0);
		zombie.m_7292_(weakness);
		attackedBy(zombie);
		assertSame(weakness, zombie.getEffect(MobEffects.f_19613_));
		// Blessed also skips the damage when the weakness is already there, so the wear goes with
		// applying the effect.
		assertEquals(0, boots.m_41773_());
	}
}
