/*
 * Keeps configured commands from leaving the client. The send call inside method_45730 is
 * intercepted, and method_71927 is cancelled at its start, whenever the command name is listed; in
 * both cases CommandErrors shows a local unknown-command message instead. isBlocked lets
 * everything through while Commandremover.bypassing is set, which is how rc forwards a redirected
 * name.
 */
package jo.mod.commandremover.mixin;

import jo.mod.commandremover.CommandErrors;
import jo.mod.commandremover.CommandRemoverConfig;
import jo.mod.commandremover.Commandremover;

import net.minecraft.class_2596;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_7472;
import net.minecraft.class_9449;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class CommandBlockMixin {
    @Redirect(
        method = "method_45730",
        at = @At(value = "INVOKE",
                 target = "Lnet/minecraft/class_634;method_52787(Lnet/minecraft/class_2596;)V")
    )
    private void redirectSendCommand(class_634 self, class_2596<?> packet) {
        String command = getCommand(packet);
        // command is null for packets that carry no command
        if (command != null && isBlocked(command)) {
            CommandErrors.showUnknown(command);
            // Returning without calling method_52787 drops the packet.
            return;
        }
        // Anything not blocked is sent unchanged.
        self.method_52787(packet);
    }

    @Inject(method = "method_71927", at = @At("HEAD"), cancellable = true)
    private void onSendUnattendedCommand(String command, class_437 screen, CallbackInfo ci) {
        if (isBlocked(command)) {
            CommandErrors.showUnknown(command);
            ci.cancel();
        }
    }

    /**
     * Command text is read from class_7472 through comp_808 and from class_9449 through comp_2532;
     * any other packet yields null.
     */
    private static String getCommand(class_2596<?> packet) {
        if (packet instanceof class_7472 unsigned) return unsigned.comp_808();
        if (packet instanceof class_9449 signed) return signed.comp_2532();
        return null;
    }

    private static boolean isBlocked(String command) {
        if (Commandremover.bypassing) return false;
        String stripped = command.startsWith("/") ? command.substring(1) : command;
        // The name is the text before the first space, after one optional slash: "/tp @s ~ ~ ~"
        // gives "tp", and "rc tp" gives "rc", so the rc wrapper is blocked only if rc itself is
        // listed.
        String name = stripped.contains(" ") ? stripped.substring(0, stripped.indexOf(' ')) : stripped;
        CommandRemoverConfig.Config config = CommandRemoverConfig.get();
        // Redirected names are blocked as well, so they get through only by way of rc.
        return config.remove().contains(name) || config.redirect().contains(name);
    }
}
