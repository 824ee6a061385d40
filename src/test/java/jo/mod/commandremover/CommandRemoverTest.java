/*
 * Starts client.sh as a child process inside the test's temporary folder, pipes scripted input
 * lines to it and compares everything it prints to stdout with one expected transcript. play
 * writes the optional config before the start, and the arguments and input differ per test. error
 * builds the two chat lines expected for a rejected command.
 */
package jo.mod.commandremover;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test plays the README's start command in a game folder of its own, and reads what it prints.
class CommandRemoverTest {
    /**
     * For example, error("tp x") gives "[chat] Unknown command" and then "[chat] tp
     * xcommand.context.here", with the suffix joined to the command without a space.
     */
    static String error(String command) {
        return "[chat] Unknown command\n[chat] " + command + "command.context.here\n";
    }

    @TempDir Path dir;

    String play(String config, String input, String args) throws Exception {
        // A null config writes no file, so the run starts with none.
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/commandremover.txt"), config);
        }
        // The script is found from the test's own working directory, because the child runs in
        // dir. The path and each argument must hold no space, since the line is split on spaces.
        String command = "sh " + Path.of("client.sh").toAbsolutePath() + " " + args;
        Process client = new ProcessBuilder(command.split(" ")).directory(dir.toFile()).start();
        client.getOutputStream().write(input.getBytes());
        // Closing stdin ends the input, so the run can finish and readAllBytes below can return.
        client.getOutputStream().close();
        // Only stdout is compared; stderr is not read.
        return new String(client.getInputStream().readAllBytes());
    }

    @Test
    void startWritesTheDefaultConfigAndRemovesNothing() throws Exception {
        assertEquals("[history] /rc x\n[server] /rc x\n", play(null, "/rc x\n", "help"));
        String config = Files.readString(dir.resolve("config/commandremover.txt"));
        assertEquals(List.of(), config.lines().filter(line -> !line.startsWith("#")).toList());
    }

    @Test
    void configReadsNamesSlashesAndRedirects() throws Exception {
        // Each suggestion column is the text length minus its last word: "/" gives 1 and "/rc "
        // gives 4.
        assertEquals("[suggest] 1 help\n[suggest] 1 rc\n[suggest] 4 give\n[suggest] 4 calc\n[suggest] 4 bad\n",
            play("# comment\n\n/tp\n@give\n/@calc\n@\nbad\n@bad\n", "?/\n?/rc \n", "help tp give calc bad"));
    }

    @Test
    void hideRemovesServerAndClientCommands() throws Exception {
        assertEquals("[suggest] 1 help\n" + error("bad x"),
            play("tp\nbad\n", "?/\n>bad x\n", "help tp +bad"));
    }

    @Test
    void redirectMovesCommandsUnderRc() throws Exception {
        assertEquals("[suggest] 1 help\n[suggest] 1 rc\n[suggest] 4 give\n[suggest] 4 calc\n"
                + "[history] /rc give x\n[server] /give x\n[history] /rc calc x\n[client] calc x\n"
                + "[history] /give x\n" + error("give x"),
            play("@give\n@calc\n", "?/\n?/rc \n/rc give x\n/rc calc x\n/give x\n", "help give +calc"));
    }

    @Test
    void typedBlockedCommandIsStoppedAfterHistory() throws Exception {
        assertEquals("[history] /tp x\n" + error("tp x") + "[history] /calc x\n" + error("calc x")
                + "[history] /help x\n[server] /help x\n[history] /tpx\n[server] /tpx\n[history] hi\n[server] hi\n",
            play("tp\n@calc\n", "/tp x\n/calc x\n/help x\n/tpx\nhi\n", "help tp +calc"));
    }

    @Test
    void sentBlockedCommandIsStoppedAtThePacket() throws Exception {
        assertEquals(error("tp x") + "[server] /help x\n", play("tp\n", ">tp x\n>help x\n", "help tp"));
    }

    @Test
    void clickedBlockedCommandIsStopped() throws Exception {
        assertEquals(error("tp x") + "[server] /help x\n", play("tp\n", "!tp x\n!help x\n", "help tp"));
    }

    @Test
    void suggestionsAfterRcAskForTheInnerCommand() throws Exception {
        // Column 9 is the length of "/rc give ", while the server is asked only for "give ".
        assertEquals("[server] ?give \n[suggest] 9 help\n[suggest] 9 give\n[server] ?/help x\n",
            play("@give\n", "?/rc give \n?/help x\n", "help give"));
    }
}
