// Stand-in for Minecraft's MobType (not the real class).
package net.minecraft.world.entity;

public final class MobType {
	public static final MobType f_21640_ = new MobType();
	public static final MobType f_21641_ = new MobType();
}
