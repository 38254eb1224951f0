// Stand-in for the Bukkit API: a command that the server's command map can reach.
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

public abstract class Command {
    private final String name;
    private List<String> aliases = Collections.emptyList();

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);

    public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args);
}
