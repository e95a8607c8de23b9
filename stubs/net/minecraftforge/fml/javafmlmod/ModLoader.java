// Stand-in for FML's loading of Java mods (not the real loader): for each modId in
// META-INF/mods.toml it constructs the @Mod class with that id, registers the mod's
// @Mod.EventBusSubscriber classes, then fires registration, capability registration and common
// setup on the mod bus. Loads once per run.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().ignoreClassVisibility().scan()) {
			for (String modId : modIds())
				loadMod(modId, scan);
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading mods failed", e);
		}
		loaded = true;
	}

	/** The modId of each [[mods]] table in every META-INF/mods.toml on the class path. */
	private static List<String> modIds() throws IOException {
		List<String> ids = new ArrayList<>();
		Enumeration<URL> files = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
		while (files.hasMoreElements()) {
			try (InputStream in = files.nextElement().openStream()) {
				String table = "";
				// A regex matches each line, so a modId in single quotes is missed, while FML
				// parses mods.toml as real TOML.
				for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
					if (line.trim().startsWith("["))
						table = line.trim();
					Matcher matcher = MOD_ID.matcher(line);
					if (table.equals("[[mods]]") && matcher.find())
						ids.add(matcher.group(1));
				}
			}
		}
		return ids;
	}

	private static void loadMod(String modId, ScanResult scan) throws ReflectiveOperationException {
		Class<?> modClass = scan.getClassesWithAnnotation(Mod.class.getName()).loadClasses().stream()
				.filter(type -> modId.equals(type.getAnnotation(Mod.class).value())).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
		FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
		FMLJavaModLoadingContext.current = context;
		modClass.getDeclaredConstructor().newInstance();
		for (ClassInfo info : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName())) {
			Class<?> type = info.loadClass();
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			boolean ofThisMod = subscriber.modid().isEmpty() ? info.getPackageName().startsWith(modClass.getPackageName()) : subscriber.modid().equals(modId);
			if (ofThisMod)
				subscriber.bus().bus().get().register(type);
		}
		IEventBus modBus = context.getModEventBus();
		// Only the item and enchantment registries get a Register event here, while Forge posts
		// one for every registry.
		for (ForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENCHANTMENTS))
			modBus.post(new RegistryEvent.Register<>(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
	}
}
