// Stand-in for Forge's CapabilityManager (not the real class): the capability of each type name.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
	private static final Map<String, Capability<?>> capabilities = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
		return (Capability<T>) capabilities.computeIfAbsent(token.getType(), type -> new Capability<>());
	}

	static synchronized void register(Class<?> type) {
		capabilities.computeIfAbsent(type.getName(), name -> new Capability<>()).registered = true;
	}
}
