// Stand-in for the Bukkit API: only the members the project calls, plus setServer for a start.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
    private static final Logger LOGGER = Logger.getLogger("Server");
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
