// Stand-in for Minecraft's unsigned command packet.
package net.minecraft;

public record class_7472(String comp_808) implements class_2596<Object> {}
