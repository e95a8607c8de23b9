// Stand-in for the Minecraft client (not the real class): one client, whose local player lives in a
// client-side level.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static Minecraft instance;
	public Player f_91074_;

	public static Minecraft m_91087_() {
		if (instance == null) {
			instance = new Minecraft();
			instance.f_91074_ = new Player(new Level(true));
		}
		return instance;
	}
}
