// Stand-in for Brigadier's CommandDispatcher: a command tree, and running a command on it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;

import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;

    public CommandDispatcher() { this(new RootCommandNode<>()); }
    public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }
    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    // A command here is a literal, at most followed by one argument that takes the rest of the input.
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] parts = input.split(" ", 2);
        CommandNode<S> node = root.getChild(parts[0]);
        Map<String, Object> arguments = Map.of();
        if (node != null && parts.length > 1) {
            node = node.getChildren().stream().findFirst().orElse(null);
            if (node != null) arguments = Map.of(node.getName(), parts[1]);
        }
        if (node == null || node.getCommand() == null) {
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand()
                .createWithContext(new StringReader(input));
        }
        return node.getCommand().run(new CommandContext<>(input, arguments));
    }
}
