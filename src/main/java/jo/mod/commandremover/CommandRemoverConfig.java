/*
 * Loads the command lists from config/commandremover.txt once and caches them. A missing file is
 * replaced by a commented template and treated as empty. Each remaining line names a command to
 * remove, or, with an @ prefix, a command to redirect under rc.
 */
package jo.mod.commandremover;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

public class CommandRemoverConfig {
    /**
     * As built by load, remove and redirect never share a name.
     */
    public record Config(Set<String> remove, Set<String> redirect) {}

    private static final Path   PATH  = Path.of("config", "commandremover.txt");
    /**
     * Stays null until the first get and is not reloaded afterwards, so later edits to the file
     * are not seen by get.
     */
    private static Config cache;

    public static Config get() {
        if (cache == null) cache = load();
        return cache;
    }

    private static Config load() {
        if (!Files.exists(PATH)) {
            writeDefault();
            // The template holds only comments, so returning empty sets matches what parsing it
            // would give.
            return new Config(Set.of(), Set.of());
        }
        // LinkedHashSet keeps file order and collapses repeated lines.
        Set<String> remove   = new LinkedHashSet<>();
        Set<String> redirect = new LinkedHashSet<>();

        try {
            for (String line : Files.readAllLines(PATH)) {
                line = line.strip();
                if (line.isEmpty() || line.startsWith("#")) continue;
                // One leading slash is dropped before the @ check, so "/@recipe" and "@recipe"
                // both redirect recipe.
                if (line.startsWith("/")) line = line.substring(1); // allow with or without /
                if (line.startsWith("@")) {
                    String name = line.substring(1).strip();
                    if (!name.isEmpty()) redirect.add(name);
                } else {
                    remove.add(line);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("failed to read " + PATH, e);
        }

        // A name listed both plainly and with @ stays only in redirect: the lines "tp" and "@tp"
        // give remove {} and redirect {tp}.
        remove.removeIf(redirect::contains);
        return new Config(remove, redirect);
    }

    private static void writeDefault() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH,
                  "# command names to remove, one per line (no leading /)\n"
                + "# prefix with @ to remove and re-register under /rc <name>\n"
                + "#\n"
                + "# somemod:badcmd\n"
                + "# @recipe\n"
            );
        } catch (IOException e) {
            throw new RuntimeException("failed to write default config to " + PATH, e);
        }
    }
}
