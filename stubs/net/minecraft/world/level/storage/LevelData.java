// Stand-in for Minecraft's LevelData (not the real class): the weather.
package net.minecraft.world.level.storage;

public class LevelData {
	private boolean raining;

	public boolean m_6533_() {
		return raining;
	}

	public void setRaining(boolean raining) {
		this.raining = raining;
	}
}
