// Stand-in for Minecraft's ItemStack (not the real class): an item, a count, a damage value and
// the enchantments and the data put on it.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private int damage;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	@Nullable
	private CompoundTag tag;

	public ItemStack(@Nullable ItemLike item) {
		this(item, 1);
	}

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public int getCount() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public int m_41773_() {
		return damage;
	}

	public void m_41721_(int damage) {
		this.damage = Math.max(0, damage);
	}

	public int m_41776_() {
		return m_41720_().getMaxDamage();
	}

	/** Adds the amount to the damage (a negative amount repairs) and answers whether it broke. */
	public boolean m_41629_(int amount, Random random, @Nullable ServerPlayer player) {
		// The random and player are ignored here, whereas Minecraft's hurt lets unbreaking skip
		// some damage and reports it to the player.
		if (m_41619_() || m_41776_() <= 0)
			return false;
		int newDamage = damage + amount;
		m_41721_(newDamage);
		return newDamage >= m_41776_();
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.enchantments.putAll(enchantments);
		// The tag is shared with the copy, whereas Minecraft's copy gets a copy of the tag.
		copy.tag = tag;
		return copy;
	}

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	public void m_41751_(@Nullable CompoundTag tag) {
		this.tag = tag;
	}

	public void enchant(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}

	@Override
	public String toString() {
		return count + " " + m_41720_() + (m_41776_() > 0 ? " (damage " + damage + "/" + m_41776_() + ")" : "");
	}
}
