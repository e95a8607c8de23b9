// Stand-in for Minecraft's Mob (not the real class): finalizeSpawn records how it was spawned.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	public MobSpawnType spawnType;
	public DifficultyInstance difficulty;

	public Mob(Level level) {
		super(level);
	}

	@Nullable
	public Object m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable Object groupData, @Nullable CompoundTag tag) {
		this.spawnType = spawnType;
		this.difficulty = difficulty;
		return groupData;
	}
}
