// Stand-in for Brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.context.StringRange;

import java.util.*;

public class SuggestionsBuilder {
    private final int start;
    private final List<Suggestion> result = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) { this.start = start; }
    /**
     * This keeps order and duplicates; Brigadier's build sorts the suggestions and drops
     * duplicates.
     */
    public Suggestions build() { return new Suggestions(new StringRange(start), result); }
    public SuggestionsBuilder suggest(String text, Message tooltip) { result.add(new Suggestion(text, tooltip)); return this; }
}
