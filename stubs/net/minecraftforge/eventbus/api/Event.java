// Stand-in for Forge's Event (not the real class): the base type that buses post.
package net.minecraftforge.eventbus.api;

public class Event {
}
