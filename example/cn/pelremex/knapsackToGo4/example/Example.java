/*
 * Builds the command tree kt4 (alias ktg, with the sub-command give and the list admin that holds
 * version), loads its settings from a YAML file and registers it with the server, then passes each
 * line of standard input to the server's command map. Bukkit.setServer has to come before run,
 * because run looks for the command map on the current server; in the tests, a server without one
 * makes run throw.
 */
package cn.pelremex.knapsackToGo4.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;
import org.bukkit.command.StandInSender;
import org.bukkit.plugin.Plugin;

import cn.pelremex.knapsackToGo4.bukkitcommandtool.CanSetUp;
import cn.pelremex.knapsackToGo4.bukkitcommandtool.CanSetUpLang;
import cn.pelremex.knapsackToGo4.bukkitcommandtool.CanSetUpSetUp;
import cn.pelremex.knapsackToGo4.bukkitcommandtool.Command;
import cn.pelremex.knapsackToGo4.bukkitcommandtool.CommandImplement;
import cn.pelremex.knapsackToGo4.bukkitcommandtool.CommandList;
import cn.pelremex.knapsackToGo4.bukkitcommandtool.CommandManger;

/**
 * The library at work on the stand-in server of stubs/: a plug-in's part, then the server console.
 * The arguments are the permission nodes the console holds. Each line of standard input is typed
 * at the console; a line that ends in a tab is completed instead.
 */
public class Example {

    /**
     * The sub-command "give": its amount and reply come from commandImplement.setUp and .lang.
     */
    static class Give implements CommandImplement, CanSetUp {
        /**
         * The default 1 is what gets written to the command file when the key is missing; a value
         * already in the file replaces it during load.
         */
        @CanSetUpSetUp
        int amount = 1;
        /**
         * Formatted with amount as its only argument, so an edited text may hold at most one %d; a
         * second specifier makes String.format throw.
         */
        @CanSetUpLang
        String given = "你得到了 %d 个背包！";

        @Override
        public boolean command(CommandSender sender, String[] args) {
            sender.sendMessage(String.format(given, amount));
            return true;
        }

        @Override
        public List<String> tabCompletion(CommandSender sender, String[] args) {
            // Offered as is for every argument position; the tests expect implementation lists to
            // be shown unfiltered, so "kt4 give s" still offers both.
            return Arrays.asList("small", "large");
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        // The name also serves as the registration prefix, so "KnapsackToGo4:kt4" reaches the root
        // in any case.
        Plugin plugin = new Plugin() {
            public String getName() {
                return "KnapsackToGo4";
            }

            public Logger getLogger() {
                return Logger.getLogger(getName());
            }
        };

        // In the tests, a first word that matches no sub-command falls through to the root's own
        // implementation with all the words, for example "kt4 nope" runs this with args [nope].
        CommandList root = new CommandList("kt4").setAliases(Arrays.asList("ktg")).setCommandImplement(new CommandImplement() {
            public boolean command(CommandSender sender, String[] args) {
                sender.sendMessage("用法：/kt4 give | /kt4 admin version");
                return true;
            }

            public List<String> tabCompletion(CommandSender sender, String[] args) {
                return Arrays.asList("help");
            }
        });
        // A sender without kt4.give gets the no-permission reply and no completions after "kt4
        // give ".
        root.addCommand(new Command("give").setAliases(Arrays.asList("g")).setPower("kt4.give").setCommandImplement(new Give()));
        // admin has no implementation, so a bare "kt4 admin" makes the executor return false,
        // which prints the usage line "/kt4" and logs a warning.
        root.addCommand(new CommandList("admin").addCommand(new Command("version").setCommandImplement(new CommandImplement() {
            public boolean command(CommandSender sender, String[] args) {
                sender.sendMessage("KnapsackToGo4 1.0");
                return true;
            }
        })));
        // Relative to the working directory; load fills a missing or partial file with the
        // defaults of the tree.
        File file = new File("target/example/commands.yml");
        System.out.println("Command file: " + file.getAbsolutePath());
        // load must come before run so that aliases, nodes and texts from the file are in place
        // when the commands are registered.
        new CommandManger(root).load(file).run(plugin);

        // true echoes every reply to standard output.
        StandInSender console = new StandInSender(true, args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.endsWith("\t")) {
                // Only the tab is removed; "kt4 g" followed by a tab prints [give, g, help],
                // whereas a line of one word with no space prints [].
                System.out.println(server.getCommandMap().tabComplete(console, line.substring(0, line.length() - 1)));
            } else {
                server.getCommandMap().dispatch(console, line);
            }
        }
    }
}
