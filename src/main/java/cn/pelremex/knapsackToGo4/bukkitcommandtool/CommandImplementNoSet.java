/*
 * Placeholder used by Command when no implementation is set; it logs a warning on each call and
 * does nothing else.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class CommandImplementNoSet implements CommandImplement {
    public boolean command(CommandSender sender, String[] args) {
        Bukkit.getLogger().warning("没有设置CommandImplement！");
        return false;
    }

    public List<String> tabCompletion(CommandSender sender, String[] args) {
        Bukkit.getLogger().warning("没有设置CommandImplement！");
        return Collections.emptyList();
    }
}
