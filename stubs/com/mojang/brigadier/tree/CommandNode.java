// Stand-in for Brigadier's CommandNode: a node of the command tree, with its children by name.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.*;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children  = new LinkedHashMap<>();
    private final Map<String, CommandNode<S>> literals  = new LinkedHashMap<>();
    private final Map<String, CommandNode<S>> arguments = new LinkedHashMap<>();
    private final String name;
    private Command<S> command;

    protected CommandNode(String name, Command<S> command) {
        this.name = name;
        this.command = command;
    }

    public String getName() { return name; }
    public Command<S> getCommand() { return command; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }

    // A child of a name already here is merged into the old one: its command and its children.
    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.get(node.name);
        if (old == null) {
            children.put(node.name, node);
            (node instanceof LiteralCommandNode ? literals : arguments).put(node.name, node);
            return;
        }
        if (node.command != null) old.command = node.command;
        node.getChildren().forEach(old::addChild);
    }
}
