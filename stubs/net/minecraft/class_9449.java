// Stand-in for Minecraft's signed command packet: only its command.
package net.minecraft;

public record class_9449(String comp_2532) implements class_2596<Object> {}
