// Stand-in for Forge's AttachCapabilitiesEvent (not the real class): posted when an object is made,
// gathers its capability providers by key.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
	private final T object;
	private final Map<String, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	public AttachCapabilitiesEvent(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		if (capabilities.putIfAbsent(key.toString(), provider) != null)
			throw new IllegalStateException("Duplicate capability key " + key);
	}

	public Map<String, ICapabilityProvider> getCapabilities() {
		return capabilities;
	}
}
