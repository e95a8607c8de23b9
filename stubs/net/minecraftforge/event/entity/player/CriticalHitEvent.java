// Stand-in for Forge's CriticalHitEvent (not the real class): posted when a player lands a critical
// hit.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent {
	public CriticalHitEvent(Player player) {
		super(player);
	}
}
