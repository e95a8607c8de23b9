// Stand-in for Minecraft's local difficulty (not the real class).
package net.minecraft.world;

public record DifficultyInstance(float effectiveDifficulty) {
}
