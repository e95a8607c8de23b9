/*
 * Reacts to each living entity's death, and only while world.m_5776_() is false. If the killer
 * from event.getSource().m_7639_() holds a main-hand item with a nonzero BEHEADING value, it rolls
 * against a chance of 0.1 times that value. On success it spawns an item chosen by the dead
 * entity's type. The instanceof chain tests Zombie, Skeleton, WitherSkeleton, Creeper,
 * EnderDragon, ServerPlayer and WitherBoss in that order, and entities of any other type drop
 * nothing. A WitherBoss gets a loop of Items.f_42679_ drops in place of a single item.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BeheadingProcedureProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// The killer comes from m_7639_() on the damage source and may be null, in which case
			// execute returns without doing anything.
			execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are required, so a death with no killer entity ends here.
		if (entity == null || sourceentity == null)
			return;
		if (!world.m_5776_()) {
			if ((EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BEHEADING.get(), sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_)) != 0) {
				// Worked chance: a value of 1 gives 0.1 and a value of 3 gives 0.3. Any value of
				// 10 or more gives 1.0 or above, which Math.random() passes every time because it
				// always returns less than 1.
				if (Math.random() < 0.1 * (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.BEHEADING.get(),
						sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_))) {
					// Only the first matching branch runs, so an entity passing several of these
					// tests gets the item of the earliest one.
					if (entity instanceof Zombie) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							// Each drop is placed half a block along every axis from the entity's
							// own position. For example, an entity at 4.2, 70.0, 8.9 drops at 4.7,
							// 70.5, 9.4. m_32010_(0) and m_149678_() are then called on the item
							// before m_7967_ adds it to the level.
							ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_() + 0.5), (entity.m_20186_() + 0.5), (entity.m_20189_() + 0.5), new ItemStack(Items.f_42681_));
							entityToSpawn.m_32010_(0);
							entityToSpawn.m_149678_();
							_level.m_7967_(entityToSpawn);
						}
					} else if (entity instanceof Skeleton) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_() + 0.5), (entity.m_20186_() + 0.5), (entity.m_20189_() + 0.5), new ItemStack(Items.f_42678_));
							entityToSpawn.m_32010_(0);
							entityToSpawn.m_149678_();
							_level.m_7967_(entityToSpawn);
						}
					} else if (entity instanceof WitherSkeleton) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							// This is the same item, Items.f_42679_, that the WitherBoss loop
							// below spawns.
							ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_() + 0.5), (entity.m_20186_() + 0.5), (entity.m_20189_() + 0.5), new ItemStack(Items.f_42679_));
							entityToSpawn.m_32010_(0);
							entityToSpawn.m_149678_();
							_level.m_7967_(entityToSpawn);
						}
					} else if (entity instanceof Creeper) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_() + 0.5), (entity.m_20186_() + 0.5), (entity.m_20189_() + 0.5), new ItemStack(Items.f_42682_));
							entityToSpawn.m_32010_(0);
							entityToSpawn.m_149678_();
							_level.m_7967_(entityToSpawn);
						}
					} else if (entity instanceof EnderDragon) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_() + 0.5), (entity.m_20186_() + 0.5), (entity.m_20189_() + 0.5), new ItemStack(Items.f_42683_));
							entityToSpawn.m_32010_(0);
							entityToSpawn.m_149678_();
							_level.m_7967_(entityToSpawn);
						}
					} else if (entity instanceof ServerPlayer) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_() + 0.5), (entity.m_20186_() + 0.5), (entity.m_20189_() + 0.5), new ItemStack(Items.f_42680_));
							entityToSpawn.m_32010_(0);
							entityToSpawn.m_149678_();
							_level.m_7967_(entityToSpawn);
						}
					} else if (entity instanceof WitherBoss) {
						// The loop bound calls Mth.m_14072_ with a new Random and the arguments 1
						// and 3 on every check of the condition. The number of drops therefore
						// depends on each of those draws, not on one count fixed before the loop.
						for (int index0 = 0; index0 < Mth.m_14072_(new Random(), 1, 3); index0++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, (entity.m_20185_() + 0.5), (entity.m_20186_() + 0.5), (entity.m_20189_() + 0.5), new ItemStack(Items.f_42679_));
								entityToSpawn.m_32010_(0);
								entityToSpawn.m_149678_();
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				}
			}
		}
	}
}
