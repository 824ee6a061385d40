// Stand-in for Brigadier's RequiredArgumentBuilder: builds an argument node (all take the rest of the input).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;

    private RequiredArgumentBuilder(String name) { this.name = name; }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name);
    }

    public CommandNode<S> build() { return withChildren(new CommandNode<S>(name, command) {}); }
}
