// Stand-in for Minecraft's command tree packet: the server's tree, a copy of its own.
package net.minecraft;

import com.mojang.brigadier.tree.RootCommandNode;

public record class_2641(RootCommandNode<class_2172> tree) implements class_2596<Object> {}
