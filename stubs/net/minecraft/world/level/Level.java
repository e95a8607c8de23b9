// Stand-in for Minecraft's Level (not the real class): block states (air where none is set),
// block entities, light, rain, sky, biomes, smelting recipes, a random source and the entities added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class Level implements LevelAccessor {
	private final boolean clientSide;
	private final LevelData levelData = new LevelData();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Map<BlockPos, Integer> light = new HashMap<>();
	private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
	private final Holder<Biome> defaultBiome = new Holder<>(new Biome("plains"));
	private final RecipeManager recipeManager = new RecipeManager();
	private final Random random = new Random();
	private final List<Entity> entities = new ArrayList<>();
	public float difficulty = 2;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public LevelData m_6106_() {
		return levelData;
	}

	/** The sky is seen where no block stands above in the same column. */
	public boolean m_46861_(BlockPos pos) {
		return blocks.keySet().stream().noneMatch(other -> other.x() == pos.x() && other.z() == pos.z() && other.y() > pos.y());
	}

	public int m_46803_(BlockPos pos) {
		return light.getOrDefault(pos, 15);
	}

	public void setLight(BlockPos pos, int value) {
		light.put(pos, value);
	}

	public boolean m_46859_(BlockPos pos) {
		return !blocks.containsKey(pos);
	}

	/** Sets the block; a changed block loses its block entity. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored here, so nothing notifies neighbours or clients, unlike
		// Minecraft's setBlock.
		BlockState old = state.m_60734_() == Blocks.f_50016_ ? blocks.remove(pos) : blocks.put(pos, state);
		if (Objects.equals(old, state))
			return false;
		blockEntities.remove(pos);
		return true;
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockPos pos, BlockEntity blockEntity) {
		blockEntities.put(pos, blockEntity);
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (m_46859_(pos))
			return false;
		if (drop)
			Block.m_49881_(state, this, pos, m_7702_(pos), null, ItemStack.f_41583_);
		// Minecraft's destroyBlock leaves the block's fluid behind and sends the break effect;
		// this always sets air and sends nothing.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Random m_5822_() {
		return random;
	}

	public DifficultyInstance m_6436_(BlockPos pos) {
		// This is built from the difficulty field alone, whereas Minecraft also uses the time of
		// day and how long the chunk has been inhabited.
		return new DifficultyInstance(difficulty);
	}

	public Holder<Biome> m_204166_(BlockPos pos) {
		return biomes.getOrDefault(pos, defaultBiome);
	}

	public void setBiome(BlockPos pos, Holder<Biome> biome) {
		biomes.put(pos, biome);
	}

	public RecipeManager m_7465_() {
		return recipeManager;
	}
}
