// Stand-in for Forge's LivingAttackEvent (not the real class): posted when a living entity is attacked.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingAttackEvent extends EntityEvent {
	private final DamageSource source;

	public LivingAttackEvent(LivingEntity entity, DamageSource source) {
		super(entity);
		this.source = source;
	}

	public DamageSource getSource() {
		return source;
	}
}
