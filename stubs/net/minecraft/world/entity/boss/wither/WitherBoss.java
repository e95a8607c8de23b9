// Stand-in for Minecraft's WitherBoss (not the real class).
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;

public class WitherBoss extends Mob {
	public WitherBoss(Level level) {
		super(level);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}
}
