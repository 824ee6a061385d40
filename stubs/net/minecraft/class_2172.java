// Stand-in for Minecraft's command source.
package net.minecraft;

public interface class_2172 {}
