// Stand-in for Minecraft's client player: its network handler, and the chat it is shown.
package net.minecraft;

public class class_746 {
    public final class_634 field_3944;

    public class_746(class_634 handler) { field_3944 = handler; }
    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[chat] " + message); }
}
