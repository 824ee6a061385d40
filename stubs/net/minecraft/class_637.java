// Stand-in for Minecraft's client command source: asks the server for suggestions.
package net.minecraft;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;

import java.util.concurrent.CompletableFuture;

public class class_637 implements class_2172 {
    private final class_634 field_3722;
    private int field_3724 = -1;
    private CompletableFuture<Suggestions> field_3723;

    public class_637(class_634 handler) { field_3722 = handler; }

    public CompletableFuture<Suggestions> method_9261(CommandContext<?> context) {
        if (field_3723 != null) field_3723.cancel(false);
        field_3723 = new CompletableFuture<>();
        field_3722.method_52787(new class_2805(++field_3724, context.getInput()));
        return field_3723;
    }

    public void onCompletions(int id, Suggestions suggestions) {
        // Keeps the future and id afterwards; Minecraft clears the future and resets the id to -1.
        if (id == field_3724) field_3723.complete(suggestions);
    }
}
