// Stand-in for Brigadier's RootCommandNode: the top of a command tree.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super("", null); }
}
