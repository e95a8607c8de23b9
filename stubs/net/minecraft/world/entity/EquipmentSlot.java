// Stand-in for Minecraft's EquipmentSlot (not the real class); the armour slots follow the hands,
// feet first.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
