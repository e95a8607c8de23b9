// Stand-in for Forge's PacketDistributor (not the real class): PLAYER targets one server player.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> target) {
		return new PacketTarget(target.get());
	}

	public record PacketTarget(Object target) {
	}
}
