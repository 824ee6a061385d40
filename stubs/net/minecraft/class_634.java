// Stand-in for Minecraft's client play network handler, with Fabric's client commands at its send.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;

public class class_634 {
    private CommandDispatcher<class_2172> field_3696 = new CommandDispatcher<>();
    private final Consumer<class_2596<?>> connection;
    public final class_637 commandSource = new class_637(this);

    public record ChatMessage(String text) implements class_2596<Object> {}

    public class_634(Consumer<class_2596<?>> connection) { this.connection = connection; }
    public CommandDispatcher<class_2172> method_2886() { return field_3696; }
    public void method_11145(class_2641 packet) { field_3696 = new CommandDispatcher<>(packet.tree()); }

    public void method_45730(String command) {
        if (ClientCommandInternals.executeCommand(command)) return;
        // Always unsigned here; the game sends a signed packet when the command has arguments to
        // sign.
        this.method_52787(new class_7472(command));
    }

    public void method_52787(class_2596<?> packet) { connection.accept(packet); }
    public void method_71927(String command, class_437 screen) { method_52787(new class_7472(command)); }
}
