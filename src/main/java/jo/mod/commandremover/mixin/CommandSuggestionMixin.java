/*
 * Handles completion for text typed after rc. It asks field_3722 for suggestions on the inner
 * command alone, then shifts the answer back onto the full input. Any other input falls through to
 * the normal method_9261.
 */
package jo.mod.commandremover.mixin;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2805;
import net.minecraft.class_634;
import net.minecraft.class_637;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_637.class)
public class CommandSuggestionMixin {
    @Shadow private class_634 field_3722;
    @Shadow private int field_3724;
    @Shadow private CompletableFuture<Suggestions> field_3723;

    @Inject(method = "method_9261", at = @At("HEAD"), cancellable = true)
    private void onCustomSuggestion(CommandContext<?> context, CallbackInfoReturnable<CompletableFuture<Suggestions>> cir) {
        String input    = context.getInput();
        String stripped = input.startsWith("/") ? input.substring(1) : input;
        // Because the check includes the space in "rc ", bare "rc" and names such as "rcx" stay on
        // the normal path.
        if (!stripped.startsWith("rc ")) return;

        // For "/rc tp @" the stripped text is "rc tp @", so offset is 8 - 7 + 3 = 4.
        int offset = input.length() - stripped.length() + 3; // optional slash + "rc "

        // real replaces any earlier pending future in field_3723 and cancels it. The incremented
        // field_3724 is sent as the id of the class_2805 request for "tp @".
        if (this.field_3723 != null) this.field_3723.cancel(false);
        CompletableFuture<Suggestions> real = new CompletableFuture<>();
        this.field_3723 = real;
        int id = ++this.field_3724;
        this.field_3722.method_52787(new class_2805(id, stripped.substring(3)));

        CompletableFuture<Suggestions> shifted = real.thenApply(suggestions -> {
            // Ranges in the reply are relative to "tp @", so a start of 3 becomes 7, the position
            // of "@" in "/rc tp @". Each rebuilt suggestion keeps its text and tooltip and spans
            // from that start to the end of the input.
            SuggestionsBuilder builder = new SuggestionsBuilder(input, suggestions.getRange().getStart() + offset);
            for (Suggestion s : suggestions.getList()) builder.suggest(s.getText(), s.getTooltip());
            return builder.build();
        });
        // Setting the return value cancels the original method, so the local tree is not used for
        // rc input.
        cir.setReturnValue(shifted);
    }
}
