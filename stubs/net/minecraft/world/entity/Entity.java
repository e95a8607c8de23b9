// Stand-in for Minecraft's Entity (not the real class): position, fire, water, and the Forge
// capabilities gathered through AttachCapabilitiesEvent when the entity is made.
package net.minecraft.world.entity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
	public Level f_19853_;
	private double x, y, z;
	private float yRot, xRot;
	private int remainingFireTicks;
	private boolean fireImmune, inWater, removed;
	private final Map<String, ICapabilityProvider> capabilities;

	public Entity(Level level) {
		this.f_19853_ = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public BlockPos m_142538_() {
		return new BlockPos(x, y, z);
	}

	public boolean m_20069_() {
		return inWater;
	}

	public void setInWater(boolean inWater) {
		this.inWater = inWater;
	}

	public boolean m_5825_() {
		return fireImmune;
	}

	public void setFireImmune(boolean fireImmune) {
		this.fireImmune = fireImmune;
	}

	public boolean m_6060_() {
		// Only fire ticks count here; on the client side, real Minecraft also reports burning from
		// the synced on-fire flag.
		return !m_5825_() && remainingFireTicks > 0;
	}

	/** Sets the entity on fire for the given seconds, unless it already burns longer. */
	public void m_20254_(int seconds) {
		// Fire Protection is ignored here; the real method shortens the time for living entities
		// by their Fire Protection enchantment.
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	/** Removes the entity from the world; its capabilities answer empty until revive(). */
	public void remove() {
		removed = true;
	}

	public void revive() {
		removed = false;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (removed || !cap.isRegistered())
			return LazyOptional.empty();
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/** The host's save of the capabilities: each serializable provider under its key. */
	public CompoundTag saveCapabilities() {
		CompoundTag tag = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable)
				tag.put(key, serializable.serializeNBT());
		});
		return tag;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void loadCapabilities(CompoundTag tag) {
		capabilities.forEach((key, provider) -> {
			Tag saved = tag.get(key);
			if (saved != null && provider instanceof INBTSerializable serializable)
				serializable.deserializeNBT(saved);
		});
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + String.format("[%.1f, %.1f, %.1f]", x, y, z);
	}
}
