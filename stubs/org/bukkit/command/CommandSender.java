// Stand-in for the Bukkit API: only the members the project calls.
package org.bukkit.command;

public interface CommandSender {
    boolean hasPermission(String name);

    void sendMessage(String message);
}
