// Stand-in for Minecraft's LevelAccessor (not the real class): what the mod asks of a level.
package net.minecraft.world.level;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	boolean m_5776_();

	LevelData m_6106_();

	boolean m_46861_(BlockPos pos);

	int m_46803_(BlockPos pos);

	boolean m_46859_(BlockPos pos);

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	BlockState m_8055_(BlockPos pos);

	BlockEntity m_7702_(BlockPos pos);

	boolean m_46961_(BlockPos pos, boolean drop);

	boolean m_7967_(Entity entity);

	Random m_5822_();

	DifficultyInstance m_6436_(BlockPos pos);

	Holder<Biome> m_204166_(BlockPos pos);
}
