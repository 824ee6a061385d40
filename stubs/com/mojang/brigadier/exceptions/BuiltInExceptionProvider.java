// Stand-in for Brigadier's BuiltInExceptionProvider.
package com.mojang.brigadier.exceptions;

public interface BuiltInExceptionProvider {
    default SimpleCommandExceptionType dispatcherUnknownCommand() {
        return new SimpleCommandExceptionType(() -> "Unknown command");
    }
}
