// Stand-in for Minecraft's chat screen: Enter sends the typed line.
package net.minecraft;

public class class_408 extends class_437 {
    public void method_44056(String text, boolean addToHistory) {
        class_310 client = class_310.method_1551();
        if (addToHistory) client.field_1705.method_1743().method_1803(text);
        if (text.startsWith("/")) client.method_1562().method_45730(text.substring(1));
        else client.method_1562().method_52787(new class_634.ChatMessage(text));
    }
}
