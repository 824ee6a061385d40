// Stand-in for Minecraft's mutable text: appends keep the content, formatting is dropped.
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final StringBuilder content;

    class_5250(String content) { this.content = new StringBuilder(content); }

    public class_5250 method_10852(class_2561 text) { return method_27693(text.toString()); }

    public class_5250 method_27693(String text) { content.append(text); return this; }

    public class_5250 method_27692(class_124 formatting) { return this; }
    public class_5250 method_27695(class_124... formattings) { return this; }
    /**
     * Gives only the content; Minecraft's toString also shows the content kind, siblings and
     * style.
     */
    public String toString() { return content.toString(); }
}
