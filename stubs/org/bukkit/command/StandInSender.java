// Stand-in for the Bukkit API: a sender for the example and the tests, such as the server console.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds exactly the permission nodes it is given, keeps every message it is sent and, when asked,
 * prints it too.
 */
public class StandInSender implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final List<String> permissions;
    private final boolean print;

    public StandInSender(boolean print, String... permissions) {
        this.print = print;
        this.permissions = Arrays.asList(permissions);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        if (print) {
            System.out.println(message);
        }
    }
}
