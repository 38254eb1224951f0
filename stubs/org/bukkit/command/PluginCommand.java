// Stand-in for the Bukkit API: a plug-in's command, handed on to its executor and tab completer.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    /**
     * Not public: plug-ins get their commands from the server. The owner is not used here.
     */
    protected PluginCommand(String name, Plugin owner) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    /**
     * An executor that returns false sends the sender the usage line.
     */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done) {
            sender.sendMessage("/" + getName());
        }
        return done;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return tabCompleter.onTabComplete(sender, this, alias, args);
    }
}
