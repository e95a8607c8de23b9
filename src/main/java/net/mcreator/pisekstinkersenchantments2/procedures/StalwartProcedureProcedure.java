/*
 * On each CriticalHitEvent, gives the attacking player MobEffects.f_19606_ for 600 ticks when
 * their CHEST stack carries STALWART. The amplifier is the enchantment level minus one. There is
 * no check for an effect already present, unlike the block-break handler, so every qualifying
 * event reapplies the effect.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StalwartProcedureProcedure {
    @SubscribeEvent
    public static void onPlayerCriticalHit(CriticalHitEvent event) {
        // The handler never reads whether the event's hit counts as critical, so every
        // CriticalHitEvent posted reaches execute with the attacking player as sourceentity.
        execute(event, event.getPlayer().f_19853_, event.getPlayer());
    }

    /**
     * Entry point without an event; it passes null, which the private overload never reads.
     */
    public static void execute(LevelAccessor world, Entity sourceentity) {
        execute(null, world, sourceentity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity sourceentity) {
        if (sourceentity == null)
            return;
        // The CHEST-slot level is read first; the trailing pattern binds _entity, which the effect
        // call needs, and a non-living source reads ItemStack.f_41583_.
        if (!world.m_5776_()
                && EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.STALWART.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) != 0
                && (sourceentity instanceof LivingEntity _entity)) {
            // Worked example: level 2 gives amplifier 1, and 600 ticks is 30 seconds at 20 ticks
            // per second. The enchantment level is looked up a second time here rather than reused
            // from the condition.
            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.STALWART.get(),
                    (sourceentity instanceof LivingEntity _livEnt4 ? _livEnt4.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)) - 1, true, false));
        }
    }
}
