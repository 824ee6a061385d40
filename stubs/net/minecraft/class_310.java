// Stand-in for Minecraft's game client: the running instance, its player and its HUD.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_329 field_1705 = new class_329();

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_634 method_1562() { return field_1724.field_3944; }
}
