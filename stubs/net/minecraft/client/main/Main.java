// Stand-in for the Minecraft client and server, with Fabric's part at start and join (see README).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.*;

import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

public class Main {
    private static final List<String> serverCommands = new ArrayList<>();
    private static class_634 handler;

    // Arguments: the server's commands, and "+name" for a client command that another mod registers.
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            if (!arg.startsWith("+")) serverCommands.add(arg);
            else ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                ClientCommandManager.literal(arg.substring(1)).then(ClientCommandManager
                    .argument("text", StringArgumentType.greedyString()).executes(context -> print("[client] " + context.getInput())))));
        }
        class_310 client = new class_310();
        // Each entrypoint must be a class name with a public no-argument constructor; Fabric
        // Loader also accepts method and field references.
        for (JsonElement entrypoint : Launcher.modJson().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        handler = new class_634(Main::receive);
        client.field_1724 = new class_746(handler);

        // Joining: Fabric's dispatcher, the server's tree, then Fabric copies in the client commands.
        ClientCommandInternals.join();
        RootCommandNode<class_2172> tree = new RootCommandNode<>();
        for (String name : serverCommands) tree.addChild(LiteralArgumentBuilder.<class_2172>literal(name).build());
        handler.method_11145(new class_2641(tree));
        ClientCommandInternals.addCommands(handler.method_2886());
        for (Scanner in = new Scanner(System.in); ; ) {
            // Listeners run once before each line and once more at the end of input, not on the
            // game's fixed tick clock.
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
            if (!in.hasNextLine()) return;
            String line = in.nextLine();
            if (line.startsWith("?")) tab(line.substring(1));
            else if (line.startsWith("!")) handler.method_71927(line.substring(1), null);
            else if (line.startsWith(">")) handler.method_45730(line.substring(1));
            else new class_408().method_44056(line, true);
        }
    }

    // Tab: the words before the last walk the tree; its literal children there, or else the server's.
    private static void tab(String text) {
        String[] words = (text.startsWith("/") ? text.substring(1) : text).split(" ", -1);
        String last = words[words.length - 1];
        CommandNode<class_2172> node = handler.method_2886().getRoot();
        for (int i = 0; i < words.length - 1 && node != null; i++) node = node.getChild(words[i]);
        if (node == null) return;
        var literals = node.getChildren().stream().filter(c -> c instanceof LiteralCommandNode).map(CommandNode::getName).toList();
        for (String name : literals) if (name.startsWith(last)) print("[suggest] " + (text.length() - last.length()) + " " + name);
        if (literals.isEmpty()) handler.commandSource.method_9261(new CommandContext<>(text, Map.of()))
            .thenAccept(s -> s.getList().forEach(x -> print("[suggest] " + s.getRange().getStart() + " " + x.getText())));
    }

    // The server: prints what it receives; completes the last word of a request with its commands.
    private static void receive(class_2596<?> packet) {
        if (packet instanceof class_7472 command) print("[server] /" + command.comp_808());
        if (packet instanceof class_634.ChatMessage chat) print("[server] " + chat.text());
        if (packet instanceof class_2805 request) {
            String text = request.text();
            print("[server] ?" + text);
            // Only top-level server command names are offered, matched against the text after the
            // last space or the leading slash; a real server completes through its command tree.
            // For example, "/he" has no space, so start is max(0, 1) = 1 and names starting with
            // "he" are offered.
            int start = Math.max(text.lastIndexOf(' ') + 1, text.startsWith("/") ? 1 : 0);
            var builder = new SuggestionsBuilder(text, start);
            for (String name : serverCommands) if (name.startsWith(text.substring(start))) builder.suggest(name, null);
            handler.commandSource.onCompletions(request.id(), builder.build());
        }
    }

    private static int print(String line) {
        System.out.println(line);
        return 1;
    }
}
