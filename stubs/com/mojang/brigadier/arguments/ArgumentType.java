// Stand-in for Brigadier's ArgumentType: the kind of an argument.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {}
