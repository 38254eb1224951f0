/*
 * Execution and completion contract for a command; the defaults return false and an empty list, so
 * implementers override only what they need.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;

public interface CommandImplement {

    default boolean command(CommandSender sender, String[] args) {
        return false;
    }

    default List<String> tabCompletion(CommandSender sender, String[] args) {
        return Collections.emptyList();
    }
}
