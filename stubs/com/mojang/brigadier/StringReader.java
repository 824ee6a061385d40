// Stand-in for Brigadier's StringReader: a text read from its start.
package com.mojang.brigadier;

public class StringReader implements ImmutableStringReader {
    private final String string;

    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return 0; }
}
