// Stand-in for Fabric API's client command host: the active client-side dispatcher and its uses.
package net.fabricmc.fabric.impl.command.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.*;

public final class ClientCommandInternals {
    private static CommandDispatcher<FabricClientCommandSource> activeDispatcher;

    public static CommandDispatcher<FabricClientCommandSource> getActiveDispatcher() { return activeDispatcher; }

    // On joining, a fresh dispatcher that the registration callback fills becomes the active one.
    public static void join() {
        activeDispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(activeDispatcher, null));
    }

    // Runs a command whose first word is a client command; false for any other.
    public static boolean executeCommand(String command) {
        if (activeDispatcher.getRoot().getChild(command.split(" ")[0]) == null) return false;
        try {
            activeDispatcher.execute(command, new FabricClientCommandSource() {});
        } catch (CommandSyntaxException e) {
            class_310.method_1551().field_1724.method_7353(class_2564.method_10883(e.getRawMessage()), false);
        }
        return true;
    }

    // Copies the client commands into the tree that suggestions use.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addCommands(CommandDispatcher<?> target) {
        for (CommandNode node : activeDispatcher.getRoot().getChildren()) target.getRoot().addChild(node);
    }
}
