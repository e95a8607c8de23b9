// Stand-in for Minecraft's dropped item entity (not the real class).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private final ItemStack item;
	public int pickupDelay = 10;
	public boolean unlimitedLifetime;

	/**
	 * Unlike Minecraft's constructor, this one gives the item no random starting motion.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(level);
		setPos(x, y, z);
		this.item = item;
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32010_(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	public void m_149678_() {
		unlimitedLifetime = true;
	}

	@Override
	public String toString() {
		return super.toString() + " " + item;
	}
}
