// Stand-in for Minecraft's DamageSource (not the real class): m_7639_ is the entity responsible.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, @Nullable Entity entity) {
	@Nullable
	public Entity m_7639_() {
		return entity;
	}
}
