// Stand-in for Forge's LivingEntityUseItemEvent (not the real class): Finish is posted when an
// entity finishes using an item.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEntityUseItemEvent extends EntityEvent {
	private final ItemStack item;

	public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
		super(entity);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public static class Finish extends LivingEntityUseItemEvent {
		public Finish(LivingEntity entity, ItemStack item) {
			super(entity, item);
		}
	}
}
