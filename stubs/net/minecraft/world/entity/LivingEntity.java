// Stand-in for Minecraft's LivingEntity (not the real class): equipment, effects and health.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health = 20;
	public InteractionHand swingingArm;

	public LivingEntity(Level level) {
		super(level);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/**
	 * Unlike Minecraft's swing, this only records the hand, ignoring updateSelf and starting no
	 * swing animation.
	 */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		swingingArm = hand;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return effects.get(effect);
	}

	/**
	 * Minecraft's addEffect can refuse an effect and merges it with one already present; this one
	 * always replaces it and answers true.
	 */
	public boolean m_7292_(MobEffectInstance instance) {
		effects.put(instance.effect(), instance);
		return true;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public float m_21223_() {
		return health;
	}

	/**
	 * Minecraft clamps health to between 0 and the maximum health; this stub stores any value.
	 */
	public void setHealth(float health) {
		this.health = health;
	}
}
