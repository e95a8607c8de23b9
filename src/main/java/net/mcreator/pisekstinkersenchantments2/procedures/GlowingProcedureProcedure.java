/*
 * Each player tick, in the END phase, looks at the stack from the FEET slot for GLOWING. When four
 * further tests pass, it puts the default state of Blocks.f_152480_ at the player's block position
 * and runs m_41629_(3, ...) on the boots. The tests are: m_46803_ is below 7, the gap m_41776_()
 * minus m_41773_() is above 3, and world.m_46859_ holds there. The tick handler and the public
 * execute both funnel into the private execute, which holds all of the logic.
 */
package net.mcreator.pisekstinkersenchantments2.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GlowingProcedureProcedure {
    /**
     * Only the END phase is handled, so the work runs once per player tick instead of once for
     * START and again for END.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player.f_19853_, event.player);
        }
    }

    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        // A non-living entity still gets through here and falls back to ItemStack.f_41583_ in
        // every slot lookup below.
        if (entity == null)
            return;
        // Places a block at the player's feet in dark, empty spots while the boots have durability to spare
        if (!world.m_5776_()
                && EnchantmentHelper.m_44843_(PiseksTinkersEnchantmentsModEnchantments.GLOWING.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0
                && world.m_46803_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) < 7
                && ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41776_() - (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41773_()) > 3
                && world.m_46859_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))) {
            // The gap test stops this line from running when the boots have too little room left.
            // Example: m_41776_ 100 and m_41773_ 97 give 3, which is not above 3, so nothing
            // happens; at 96 the gap is 4 and the block is placed. The BlockPos is built from the
            // same coordinates as the checks.
            world.m_7731_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Blocks.f_152480_.m_49966_(), 3);
            {
                // The feet stack is read again after the block is placed, so its damage step
                // applies to whatever is in the slot at that moment.
                ItemStack stackToDamage = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
                // A fresh Random is made on each call and the third argument is null; only when
                // m_41629_ returns true do m_41774_(1) and m_41721_(0) run on the same stack.
                if (stackToDamage.m_41629_(3, new Random(), null)) {
                    stackToDamage.m_41774_(1);
                    stackToDamage.m_41721_(0);
                }
            }
        }
    }
}
