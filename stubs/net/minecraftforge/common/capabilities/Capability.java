// Stand-in for Forge's Capability (not the real class): one per type, usable once registered.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	boolean registered;

	public boolean isRegistered() {
		return registered;
	}
}
