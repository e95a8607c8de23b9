// Stand-in for Minecraft's MobEffects (not the real class): the effects the mod uses.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final MobEffect f_19593_ = new MobEffect("dolphins_grace");
	public static final MobEffect f_19596_ = new MobEffect("speed");
	public static final MobEffect f_19597_ = new MobEffect("slowness");
	public static final MobEffect f_19598_ = new MobEffect("haste");
	public static final MobEffect f_19600_ = new MobEffect("strength");
	public static final MobEffect f_19605_ = new MobEffect("regeneration");
	public static final MobEffect f_19606_ = new MobEffect("resistance");
	public static final MobEffect f_19613_ = new MobEffect("weakness");
}
