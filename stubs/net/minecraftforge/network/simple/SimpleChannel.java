// Stand-in for Forge's SimpleChannel (not the real class): a message is encoded into real bytes
// behind its index, decoded into a new message and handed to its handler on the one client here.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> byType = new HashMap<>();
	private final Map<Integer, Message<?>> byIndex = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		if (byIndex.containsKey(index) || byType.containsKey(type))
			throw new IllegalArgumentException("Message " + index + " (" + type.getName() + ") already registered on " + name);
		Message<M> message = new Message<>(index, encoder, decoder, handler);
		byType.put(type, message);
		byIndex.put(index, message);
	}

	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Message<M> type = (Message<M>) byType.get(message.getClass());
		if (type == null)
			throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		buffer.writeByte(type.index());
		type.encoder().accept(message, buffer);
		// The target is ignored, and the message is decoded and handled at once in this process as
		// a client-bound packet, while Forge sends it over the network to the target player.
		receive(buffer, NetworkDirection.PLAY_TO_CLIENT);
	}

	@SuppressWarnings("unchecked")
	private <M> void receive(FriendlyByteBuf buffer, NetworkDirection direction) {
		Message<M> type = (Message<M>) byIndex.get((int) buffer.readByte());
		M message = type.decoder().apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(direction);
		type.handler().accept(message, () -> context);
	}
}
