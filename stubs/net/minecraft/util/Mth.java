// Stand-in for Minecraft's math helpers (not the real class).
package net.minecraft.util;

import java.util.Random;

public final class Mth {
	/** A whole number from min to max, both included. */
	public static int m_14072_(Random random, int min, int max) {
		return random.nextInt(max - min + 1) + min;
	}
}
