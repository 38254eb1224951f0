// Stand-in for the Bukkit API and its server: the command map, with the server's part that
// dispatches and completes typed lines.
package org.bukkit.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap {
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Reachable, ignoring case, by its name, each alias and fallbackPrefix:name.
     */
    public void register(String fallbackPrefix, Command command) {
        commands.put(command.getName().toLowerCase(Locale.ROOT), command);
        for (String alias : command.getAliases()) {
            commands.put(alias.toLowerCase(Locale.ROOT), command);
        }
        commands.put((fallbackPrefix + ":" + command.getName()).toLowerCase(Locale.ROOT), command);
    }

    /**
     * The first word of the line picks the command, the other words are its arguments.
     */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Completes the last word of the line, which is empty after a trailing space.
     */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null || words.length < 2) {
            return Collections.emptyList();
        }
        return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
