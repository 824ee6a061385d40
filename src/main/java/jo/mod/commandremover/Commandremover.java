/*
 * Client entry point. It loads the config, then on every client tick strips configured names from
 * the command tree read through field_3944 and from Fabric's active client dispatcher. When
 * redirects exist, it also registers a client command rc that forwards its text through
 * method_45730. The static bypassing flag is raised only during that forward, so the send hooks
 * let the forwarded command through.
 */
package jo.mod.commandremover;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.tree.RootCommandNode;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.minecraft.class_310;

public class Commandremover implements ClientModInitializer {
    /**
     * Set only inside rc's execute, and checked by CommandBlockMixin.isBlocked and
     * FabricExecuteMixin to skip blocking.
     */
    public static boolean bypassing = false;

    @Override
    public void onInitializeClient() {
        // Loading here creates the default file at startup rather than on the first tick.
        CommandRemoverConfig.get();

        // Re-apply removals and redirects to the server and client command trees every tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Both links must exist before the tree can be read, so ticks without them are
            // skipped.
            if (client.field_1724 == null || client.field_1724.field_3944 == null) return;
            RootCommandNode<?> root = client.field_1724.field_3944.method_2886().getRoot();
            var active = ClientCommandInternals.getActiveDispatcher();
            CommandRemoverConfig.Config config = CommandRemoverConfig.get();

            // Only top-level children of root are removed, so nodes that
            // ClientCommandsSuggestionMixin attached under rc are not touched.
            for (String name : config.redirect()) {
                CommandNodeUtil.remove(name, root);
            }
            // Removing a name that is already gone is a no-op, so repeating this each tick costs
            // only map lookups.
            for (String name : config.remove()) {
                CommandNodeUtil.remove(name, root);
                if (active != null) CommandNodeUtil.remove(name, active.getRoot());
            }
        });

        // Register /rc <cmd> forwarding if any redirect entries exist
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, ctx) -> {
            // With no redirects, rc is not registered, and typing it goes through the usual
            // handling.
            if (CommandRemoverConfig.get().redirect().isEmpty()) return;
            dispatcher.register(
                ClientCommandManager.literal("rc").then(
                    ClientCommandManager.argument("cmd", StringArgumentType.greedyString())
                        .executes(context -> {
                            String cmd = StringArgumentType.getString(context, "cmd");
                            // The finally block resets the flag even if the forward throws, so
                            // blocking is not left switched off.
                            bypassing = true;
                            try {
                                class_310.method_1551().method_1562()
                                    .method_45730(cmd);
                            } finally {
                                bypassing = false;
                            }
                            // Returns 1 as Brigadier's success count.
                            return 1;
                        })
                )
            );
        });
    }
}
