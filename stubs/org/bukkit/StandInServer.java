// Stand-in for the server program that implements the Bukkit API: it only holds the command map.
package org.bukkit;

import org.bukkit.command.SimpleCommandMap;

public class StandInServer implements Server {
    private final SimpleCommandMap commandMap = new SimpleCommandMap();

    /**
     * Declared on this class itself, where CommandMangering looks it up by reflection.
     */
    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }
}
