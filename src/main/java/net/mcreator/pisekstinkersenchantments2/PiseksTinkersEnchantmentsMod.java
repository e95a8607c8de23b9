package net.mcreator.pisekstinkersenchantments2;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The class Forge constructs when it loads the mod. It attaches the enchantment register to the mod
 * event bus and holds the mod's network channel.
 */
@Mod("piseks_tinkers_enchantments")
public class PiseksTinkersEnchantmentsMod {
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("piseks_tinkers_enchantments", "piseks_tinkers_enchantments"), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public PiseksTinkersEnchantmentsMod() {
		PiseksTinkersEnchantmentsModEnchantments.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
	}

	/** Registers a message type on the channel under the next free id. */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, handler);
		messageID++;
	}
}
