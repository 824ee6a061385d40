/*
 * Shows a blocked command to the player as if the server had rejected it: it builds Brigadier's
 * built-in unknown-command exception for the text, then sends two styled messages through
 * field_1724, the exception's message and a context line. Nothing is shown when field_1724 is
 * null.
 */
package jo.mod.commandremover;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_310;
import net.minecraft.class_5244;
import net.minecraft.class_5250;

public final class CommandErrors {
    public static void showUnknown(String command) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        // One leading slash is dropped so the context line shows only the command text itself.
        String stripped = command.startsWith("/") ? command.substring(1) : command;
        CommandSyntaxException e =
            CommandSyntaxException.BUILT_IN_EXCEPTIONS
                .dispatcherUnknownCommand().createWithContext(new StringReader(stripped));

        mc.field_1724.method_7353(
            class_2561.method_43473()
                .method_10852(class_2564.method_10883(e.getRawMessage()))
                .method_27692(class_124.field_1061),
            false
        );

        // The reader is new, so its cursor is 0. For "/foo bar" the stripped input is "foo bar",
        // the text before the cursor is empty, and all of "foo bar" goes into the part after the
        // cursor, followed by the command.context.here marker.
        if (e.getInput() != null && e.getCursor() >= 0) {
            int cursor = Math.min(e.getInput().length(), e.getCursor());
            class_5250 ctx = class_2561.method_43473().method_27692(class_124.field_1080);
            // At most ten characters before the cursor are shown, and field_39678 is prepended
            // when more precede it; a cursor of 15 would show characters 5 to 14.
            if (cursor > 10) ctx.method_10852(class_5244.field_39678);
            ctx.method_27693(e.getInput().substring(Math.max(0, cursor - 10), cursor));
            if (cursor < e.getInput().length()) {
                ctx.method_10852(class_2561.method_43470(e.getInput().substring(cursor))
                    .method_27695(class_124.field_1061, class_124.field_1073));
            }
            ctx.method_10852(class_2561.method_43471("command.context.here")
                .method_27695(class_124.field_1061, class_124.field_1056));
            mc.field_1724.method_7353(ctx, false);
        }
    }
}
