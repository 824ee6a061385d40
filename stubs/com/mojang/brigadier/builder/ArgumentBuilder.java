// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.*;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    protected Command<S> command;

    public abstract CommandNode<S> build();

    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument.build()); return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }

    protected <N extends CommandNode<S>> N withChildren(N node) { arguments.forEach(node::addChild); return node; }
}
