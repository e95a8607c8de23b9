// Stand-in for Minecraft's EntityType (not the real class): the types the mod spawns.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Slime;

public record EntityType<T extends Entity>(String id) {
	public static final EntityType<Slime> f_20526_ = new EntityType<>("slime");
}
