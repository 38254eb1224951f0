// Stand-in for the Bukkit API: the type Bukkit.getServer() returns. The project calls none of its members.
package org.bukkit;

public interface Server {
}
