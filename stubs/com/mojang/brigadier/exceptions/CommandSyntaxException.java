// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.ImmutableStringReader;
import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public static BuiltInExceptionProvider BUILT_IN_EXCEPTIONS = new BuiltInExceptionProvider() {};
    private final Message message;
    private final ImmutableStringReader context;

    public CommandSyntaxException(Message message, ImmutableStringReader context) {
        this.message = message;
        this.context = context;
    }

    public Message getRawMessage() { return message; }
    /**
     * A null context throws here; Brigadier returns a null input and a cursor of -1.
     */
    public String getInput() { return context.getString(); }
    public int getCursor() { return context.getCursor(); }
}
