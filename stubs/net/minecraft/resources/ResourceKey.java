// Stand-in for Minecraft's registry key (not the real class).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
