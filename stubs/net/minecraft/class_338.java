// Stand-in for Minecraft's chat HUD: the chat input history.
package net.minecraft;

public class class_338 {
    public void method_1803(String line) { System.out.println("[history] " + line); }
}
