// Stand-in for the Bukkit API: only the members the project calls.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    String getName();

    Logger getLogger();
}
