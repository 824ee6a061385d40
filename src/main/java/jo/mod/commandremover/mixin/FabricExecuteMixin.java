/*
 * Intercepts method_44056 before it handles a chat message. When a slash command names a removed
 * or redirected entry, the call is cancelled and the local unknown-command error is shown instead.
 */
package jo.mod.commandremover.mixin;

import jo.mod.commandremover.CommandErrors;
import jo.mod.commandremover.CommandRemoverConfig;
import jo.mod.commandremover.Commandremover;

import net.minecraft.class_310;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_408.class)
public class FabricExecuteMixin {
    @Inject(method = "method_44056", at = @At("HEAD"), cancellable = true)
    private void onHandleChatInput(String msg, boolean addToRecent, CallbackInfo ci) {
        // block removed or redirected commands typed in chat before they are executed
        if (!msg.startsWith("/") || Commandremover.bypassing) return;
        // Unlike CommandBlockMixin, this requires a leading slash; "/tp @s" gives the name "tp".
        String stripped = msg.substring(1);
        String name = stripped.contains(" ") ? stripped.substring(0, stripped.indexOf(' ')) : stripped;
        CommandRemoverConfig.Config config = CommandRemoverConfig.get();
        if (!config.remove().contains(name) && !config.redirect().contains(name)) return;
        // The cancelled body never runs, so when addToRecent is set, msg is handed to method_1803
        // here first.
        if (addToRecent) {
            class_310.method_1551().field_1705.method_1743().method_1803(msg);
        }
        // show the usual unknown-command error locally
        CommandErrors.showUnknown(msg);
        // Cancelling at HEAD keeps the rest of method_44056 from running.
        ci.cancel();
    }
}
