/*
 * On each block break, gives the breaking player MobEffects.f_19598_ for 200 ticks when their
 * m_21205_ stack carries PRECIPITATE. Its amplifier is the enchantment level minus one. The effect
 * is skipped while the player already has it, so breaking more blocks does not refresh it until it
 * lapses.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PrecipitateProcedureProcedure {
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // The breaking player is passed as the entity and event.getWorld() as the level.
        execute(event, event.getWorld(), event.getPlayer());
    }

    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        // The trailing pattern `entity instanceof LivingEntity _entity` is what binds the typed
        // reference used for m_7292_; a non-living entity reads ItemStack.f_41583_ and has no
        // effect check.
        if (!world.m_5776_()
                && EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.PRECIPITATE.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
                && !(entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21023_(MobEffects.f_19598_) : false) && (entity instanceof LivingEntity _entity)) {
            // Worked example: level 1 gives amplifier 0 and level 3 gives amplifier 2. 200 ticks
            // is 10 seconds at the normal 20 ticks per second, and the two booleans are the
            // ambient and visible flags.
            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.PRECIPITATE.get(),
                    (entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21205_() : ItemStack.f_41583_)) - 1, true, false));
        }
    }
}
