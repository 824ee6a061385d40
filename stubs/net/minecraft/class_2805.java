// Stand-in for Minecraft's command completion request packet.
package net.minecraft;

public record class_2805(int id, String text) implements class_2596<Object> {}
