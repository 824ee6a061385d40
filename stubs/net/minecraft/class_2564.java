// Stand-in for Minecraft's text helpers.
package net.minecraft;

import com.mojang.brigadier.Message;

public class class_2564 {
    public static class_2561 method_10883(Message message) { return class_2561.method_43470(message.getString()); }
}
