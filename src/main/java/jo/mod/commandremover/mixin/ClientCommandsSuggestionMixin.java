/*
 * After method_11145 finishes handling a class_2641 packet, this prunes the rebuilt field_3696
 * command tree. Configured removals are deleted from it and from Fabric's active dispatcher. Each
 * redirected command is detached from the top level and reattached under a new rc literal. The
 * per-tick loop in Commandremover repeats only the deletions.
 */
package jo.mod.commandremover.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import jo.mod.commandremover.CommandNodeUtil;
import jo.mod.commandremover.CommandRemoverConfig;

import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.minecraft.class_2172;
import net.minecraft.class_2641;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_634.class, priority = 500)
public class ClientCommandsSuggestionMixin {
    @Shadow private CommandDispatcher<class_2172> field_3696;

    /**
     * Injecting at RETURN lets the handler finish filling field_3696 before names are pruned from
     * it.
     */
    @Inject(method = "method_11145", at = @At("RETURN"))
    private void onCommands(class_2641 packet, CallbackInfo ci) {
        CommandRemoverConfig.Config config = CommandRemoverConfig.get();
        // Nothing is touched when both lists are empty.
        if (config.remove().isEmpty() && config.redirect().isEmpty()) return;

        RootCommandNode<class_2172> root = this.field_3696.getRoot();
        var active = ClientCommandInternals.getActiveDispatcher();

        for (String name : config.remove()) {
            CommandNodeUtil.remove(name, root);
            if (active != null) CommandNodeUtil.remove(name, active.getRoot());
        }

        if (!config.redirect().isEmpty()) {
            LiteralCommandNode<class_2172> rc = LiteralArgumentBuilder.<class_2172>literal("rc").build();
            for (String name : config.redirect()) {
                // The node is fetched before it is removed; in the reverse order it would be lost.
                CommandNode<class_2172> node = CommandNodeUtil.get(name, root);
                CommandNodeUtil.remove(name, root);
                // fall back to the client-side command tree
                if (node == null && active != null) {
                    // The double cast is needed because the active dispatcher's nodes carry a
                    // source type other than class_2172.
                    @SuppressWarnings("unchecked")
                    CommandNode<class_2172> cast =
                        (CommandNode<class_2172>) (CommandNode<?>) CommandNodeUtil.get(name, active.getRoot());
                    node = cast;
                }
                if (node != null) rc.addChild(node);
            }
            // rc is added only when at least one redirect was found; if root already has an rc
            // child, Brigadier's addChild merges these children into it.
            if (!rc.getChildren().isEmpty()) root.addChild(rc);
        }
    }
}
