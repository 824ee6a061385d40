// Stand-in for Minecraft's chat text: each text keeps its plain content (a translatable one, its key).
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43473() { return new class_5250(""); }
    static class_5250 method_43470(String text) { return new class_5250(text); }
    static class_5250 method_43471(String key) { return new class_5250(key); }
}
