/*
 * Each player tick, in the END phase, checks six equipment stacks: m_21205_, m_21206_, HEAD,
 * CHEST, LEGS and FEET. For each stack carrying SLIMEY, it compares the stack's m_41773_ value
 * against a per-slot double saved last tick in the player's PLAYER_VARIABLES_CAPABILITY. A rise in
 * that value triggers a roughly one-in-four roll to summon a slime at the player. After each
 * slot's check the current value is written back and synced, so the next tick compares against it.
 * The six blocks are independent copies that differ only in slot, level variable and capability
 * field, so up to six slimes can appear in one tick, and any change must be copied to all six.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.mcreator.pisekstinkersenchantments2.network.PiseksTinkersEnchantmentsModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SlimeyProcedureProcedure {
    /**
     * Only the END phase is handled, so each slot is sampled once per tick and the saved values
     * move forward exactly one tick at a time.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player.f_19853_, event.player);
        }
    }

    /**
     * Entry point without an event; it passes null, which the private overload never reads.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        // Without an entity there is nothing to sample, so the saved values are left as they were.
        if (entity == null)
            return;
        // For each slot: a chance to spawn a slime when the item took damage since the last tick,
        // then the current damage is stored for the next comparison
        if (!world.m_5776_()) {
            // The comparison is strict, so an unchanged value or a falling one (for example stored
            // 12, now 8) never spawns; stored 10 and now 11 passes. When the capability is
            // missing, the comparison reads a new PlayerVariables object instead. Because &&
            // short-circuits, Math.random() is drawn only after the earlier tests pass. The
            // ServerLevel test comes last because it binds _level, which the Slime constructor
            // needs.
            if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SLIMEY.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
                    && (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgMainSlimey < (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_)
                                    .m_41773_()
                    && Math.random() < 0.2515 && world instanceof ServerLevel _level) {
                // The slime is built against the server level bound by the condition, using
                // EntityType.f_20526_.
                Entity entityToSpawn = new Slime(EntityType.f_20526_, _level);
                // The spawn is placed at the player's exact coordinates with yaw nextFloat() *
                // 360, which falls in [0, 360), and pitch 0.
                entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                // Slime is a Mob subclass, so this branch always runs here; m_6518_ gets m_6436_
                // read at the slime's own position, MOB_SUMMONED, and null for the last two
                // arguments.
                if (entityToSpawn instanceof Mob _mobToSpawn)
                    _mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                // All setup has to happen before the slime is handed to world.m_7967_; code placed
                // after this call would act on an entity that was already submitted.
                world.m_7967_(entityToSpawn);
            }
            {
                // The store runs whether or not the item is enchanted, so the saved value always
                // tracks the last tick. Example: swapping from an item at 5 to an enchanted item
                // at 40 counts as a rise on the next check.
                double _setval = (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21205_() : ItemStack.f_41583_).m_41773_();
                // ifPresent skips the store when the capability is absent; otherwise every slot
                // calls syncPlayerVariables, which makes six syncs per tick.
                entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.prevDmgMainSlimey = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // Off-hand copy of the main-hand block; it reads m_21206_ and prevDmgOffSlimey and
            // binds _level2 instead.
            if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SLIMEY.get(), (entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21206_() : ItemStack.f_41583_)) != 0
                    && (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgOffSlimey < (entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21206_() : ItemStack.f_41583_)
                                    .m_41773_()
                    && Math.random() < 0.2515 && world instanceof ServerLevel _level2) {
                // The construction, placement and finalization steps are the same as in the
                // main-hand block.
                Entity entityToSpawn = new Slime(EntityType.f_20526_, _level2);
                entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                if (entityToSpawn instanceof Mob _mobToSpawn)
                    _mobToSpawn.m_6518_(_level2, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                world.m_7967_(entityToSpawn);
            }
            {
                // The off-hand value is saved under its own field, so the two hands never
                // overwrite each other's baseline.
                double _setval = (entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21206_() : ItemStack.f_41583_).m_41773_();
                entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.prevDmgOffSlimey = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // Helmet copy; it reads the HEAD slot and prevDmgHelmetSlimey, and rolls its own
            // Math.random() apart from the hands.
            if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SLIMEY.get(), (entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)) != 0
                    && (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgHelmetSlimey < (entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_6844_(EquipmentSlot.HEAD)
                                    : ItemStack.f_41583_).m_41773_()
                    && Math.random() < 0.2515 && world instanceof ServerLevel _level3) {
                // Same spawn steps, using _level3.
                Entity entityToSpawn = new Slime(EntityType.f_20526_, _level3);
                entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                if (entityToSpawn instanceof Mob _mobToSpawn)
                    _mobToSpawn.m_6518_(_level3, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                world.m_7967_(entityToSpawn);
            }
            {
                // Stores the HEAD slot's value in prevDmgHelmetSlimey for the next tick.
                double _setval = (entity instanceof LivingEntity _livEnt9 ? _livEnt9.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41773_();
                entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.prevDmgHelmetSlimey = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // Chest copy; it reads the CHEST slot and prevDmgBodySlimey.
            if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SLIMEY.get(), (entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0
                    && (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgBodySlimey < (entity instanceof LivingEntity _livEnt11 ? _livEnt11.m_6844_(EquipmentSlot.CHEST)
                                    : ItemStack.f_41583_).m_41773_()
                    && Math.random() < 0.2515 && world instanceof ServerLevel _level4) {
                // Same spawn steps, using _level4.
                Entity entityToSpawn = new Slime(EntityType.f_20526_, _level4);
                entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                if (entityToSpawn instanceof Mob _mobToSpawn)
                    _mobToSpawn.m_6518_(_level4, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                world.m_7967_(entityToSpawn);
            }
            {
                // Stores the CHEST slot's value in prevDmgBodySlimey.
                double _setval = (entity instanceof LivingEntity _livEnt12 ? _livEnt12.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41773_();
                entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.prevDmgBodySlimey = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // Legs copy; it reads the LEGS slot and prevDmgLeggingsSlimey.
            if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SLIMEY.get(), (entity instanceof LivingEntity _livEnt13 ? _livEnt13.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)) != 0
                    && (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgLeggingsSlimey < (entity instanceof LivingEntity _livEnt14 ? _livEnt14.m_6844_(EquipmentSlot.LEGS)
                                    : ItemStack.f_41583_).m_41773_()
                    && Math.random() < 0.2515 && world instanceof ServerLevel _level5) {
                // Same spawn steps, using _level5.
                Entity entityToSpawn = new Slime(EntityType.f_20526_, _level5);
                entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                if (entityToSpawn instanceof Mob _mobToSpawn)
                    _mobToSpawn.m_6518_(_level5, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                world.m_7967_(entityToSpawn);
            }
            {
                // Stores the LEGS slot's value in prevDmgLeggingsSlimey.
                double _setval = (entity instanceof LivingEntity _livEnt15 ? _livEnt15.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41773_();
                entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.prevDmgLeggingsSlimey = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // Boots copy; it reads the FEET slot and prevDmgBootsSlimey, and is the last of the
            // six independent rolls.
            if (EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.SLIMEY.get(), (entity instanceof LivingEntity _livEnt16 ? _livEnt16.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0
                    && (entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new PiseksTinkersEnchantmentsModVariables.PlayerVariables())).prevDmgBootsSlimey < (entity instanceof LivingEntity _livEnt17 ? _livEnt17.m_6844_(EquipmentSlot.FEET)
                                    : ItemStack.f_41583_).m_41773_()
                    && Math.random() < 0.2515 && world instanceof ServerLevel _level6) {
                // Same spawn steps, using _level6.
                Entity entityToSpawn = new Slime(EntityType.f_20526_, _level6);
                entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                if (entityToSpawn instanceof Mob _mobToSpawn)
                    _mobToSpawn.m_6518_(_level6, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                world.m_7967_(entityToSpawn);
            }
            {
                // Stores the FEET slot's value in prevDmgBootsSlimey, which ends this tick's pass
                // over all six slots.
                double _setval = (entity instanceof LivingEntity _livEnt18 ? _livEnt18.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_();
                entity.getCapability(PiseksTinkersEnchantmentsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.prevDmgBootsSlimey = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
    }
}
