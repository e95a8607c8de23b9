/*
 * Loads the mod and checks each public field of the enchantments class that holds a
 * RegistryObject. The field's lowercased name must be a registered id in the
 * piseks_tinkers_enchantments namespace, and that id must resolve to the handle's own object. The
 * test then sends the variables sync message for the server player and expects the client copy to
 * receive it.
 */
package net.mcreator.pisekstinkersenchantments2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.mcreator.pisekstinkersenchantments2.init.PiseksTinkersEnchantmentsModEnchantments;
import net.mcreator.pisekstinkersenchantments2.network.PiseksTinkersEnchantmentsModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class ModLoadingTest {
	@Test
	void loadingRegistersEveryEnchantmentAndTheSyncMessage() throws Exception {
		ModLoader.load();
		int handles = 0;
		for (Field field : PiseksTinkersEnchantmentsModEnchantments.class.getFields()) {
			if (!(field.get(null) instanceof RegistryObject<?> handle))
				continue;
			handles++;
			String id = field.getName().toLowerCase();
			Enchantment registered = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("piseks_tinkers_enchantments", id));
			assertNotNull(registered, id);
			assertEquals(registered, handle.get());
			// Example: a field THERMAL_INVERSION gives the id thermal_inversion and the expected
			// class name thermalinversionenchantment, which is compared with the lowercased simple
			// name.
			String className = id.replace("_", " ") + " enchantment";
			assertEquals(className.replace(" ", ""), registered.getClass().getSimpleName().toLowerCase());
		}
		assertEquals(41, handles);
		// With 41 handles and 41 registry keys, no enchantment is registered without a matching
		// field.
		assertEquals(41, ForgeRegistries.ENCHANTMENTS.getKeys().size());
		// setup registered the sync message: sending it goes through the channel to the client
		TestWorld world = new TestWorld();
		TestWorld.vars(world.player).prevDmgDebug = 7;
		PiseksTinkersEnchantmentsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> world.player), new PiseksTinkersEnchantmentsModVariables.PlayerVariablesSyncMessage(TestWorld.vars(world.player)));
		assertEquals(7, TestWorld.clientVars().prevDmgDebug);
	}
}
