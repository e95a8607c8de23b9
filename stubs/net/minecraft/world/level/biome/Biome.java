// Stand-in for Minecraft's Biome (not the real class).
package net.minecraft.world.level.biome;

public record Biome(String name) {
}
