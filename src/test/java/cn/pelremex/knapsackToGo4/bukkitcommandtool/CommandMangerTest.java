/*
 * Tests that register tree() through CommandManger on a fresh StandInServer, then type lines into
 * the server's command map and compare the sender's collected replies, completions, saved YAML and
 * logged warnings. server() runs before each test and also by hand, to throw away the
 * registrations before a second start. warnings is static, so it gathers Bukkit's log across all
 * tests and is cleared in server(). The settings instance is shared between tree() and the
 * assertions, so its fields can be checked after start.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.command.StandInSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandMangerTest {
    /** Replies with its name and the arguments it got, and offers "<name>Tab". */
    static class Reply implements CommandImplement {
        final String name;

        Reply(String name) {
            this.name = name;
        }

        @Override
        public boolean command(CommandSender sender, String[] args) {
            // Arrays.toString gives, for example, "version[a, b]" for Reply("version") with args a
            // and b, and "root[]" for no args.
            sender.sendMessage(name + Arrays.toString(args));
            return true;
        }

        @Override
        public List<String> tabCompletion(CommandSender sender, String[] args) {
            return List.of(name + "Tab");
        }
    }

    /** Offers "giveTab" and replies with its lang.reply. */
    static class Settings extends Reply implements CanSetUp {
        /**
         * Only String, int, long, double and boolean fields are read from setUp; the List field
         * and the int under lang keep their defaults, and a warning is logged for each.
         */
        @CanSetUpSetUp
        String text = "t";
        @CanSetUpSetUp
        int count = 1;
        @CanSetUpSetUp
        long big = 2;
        @CanSetUpSetUp
        double ratio = 0.5;
        @CanSetUpSetUp
        boolean on;
        @CanSetUpLang
        String reply = "r";
        /**
         * Carries both marks; the test expects it to be saved under lang only.
         */
        @CanSetUpSetUp
        @CanSetUpLang
        String both = "b";
        @CanSetUpSetUp
        List<String> list = List.of("kept");
        @CanSetUpLang
        int langInt = 7;

        Settings() {
            super("give");
        }

        @Override
        public boolean command(CommandSender sender, String[] args) {
            sender.sendMessage(reply);
            return true;
        }
    }

    @TempDir
    Path dir;
    /**
     * Created once, when the class loads; the handler stays on Bukkit's static logger for every
     * test.
     */
    static final List<String> warnings = capture(Bukkit.getLogger());
    final Settings settings = new Settings();
    final Plugin plugin = new Plugin() {
        // A logger separate from Bukkit's, so the count in the test of a missing command map
        // doesn't mix with warnings.
        final Logger logger = Logger.getAnonymousLogger();

        public String getName() {
            return "Plug";
        }

        public Logger getLogger() {
            return logger;
        }
    };
    SimpleCommandMap map;

    static List<String> capture(Logger logger) {
        List<String> messages = new ArrayList<>();
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                // getMessage is the raw text, without any parameters filled in.
                messages.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        return messages;
    }

    /** kt (own implementation) -> give (alias Gv, node kt.give), admin (node kt.admin) -> version (alias ver) */
    CommandList tree() {
        // A new tree on each call, but with the same settings object, so a second start within a
        // test reuses it.
        return new CommandList("kt").setAliases(List.of("k")).setCommandImplement(new Reply("root"))
                .addCommand(new Command("give").setAliases(List.of("Gv")).setPower("kt.give").setCommandImplement(settings))
                .addCommand(new CommandList("admin").setPower("kt.admin")
                        .addCommand(new Command("version").setAliases(List.of("ver")).setCommandImplement(new Reply("version"))));
    }

    File file() {
        return dir.resolve("commands.yml").toFile();
    }

    @BeforeEach
    void server() {
        warnings.clear();
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        map = server.getCommandMap();
    }

    void start() {
        // load then run; the file exists only after this, unless a test wrote it first.
        new CommandManger(tree()).load(file()).run(plugin);
    }

    List<String> type(StandInSender sender, String... lines) {
        for (String line : lines) {
            map.dispatch(sender, line);
        }
        // The list keeps every reply this sender has had, so passing one sender to two calls
        // accumulates both.
        return sender.messages;
    }

    @Test
    void registersRootByNameFileAliasAndPluginPrefixInAnyCase() throws IOException {
        Files.writeString(file().toPath(), "kt:\n  aliases:\n  - fromFile\n");
        start();
        // File aliases replace the code's list: "k" is now unknown, while the name, fromFile and
        // the Plug: prefix all work in any case.
        assertEquals(List.of("root[]", "root[]", "root[]", "Unknown command: k"),
                type(new StandInSender(false), "kt", "FROMFILE", "PLUG:Kt", "k"));
    }

    @Test
    void serverWithoutCommandMapLogsAndThrows() {
        Bukkit.setServer(new Server() {
        });
        List<String> logged = capture(plugin.getLogger());
        assertThrows(RuntimeException.class, () -> new CommandManger(new Command("kt")).run(plugin));
        assertEquals(5, logged.size());
    }

    @Test
    void dispatchesThroughListsByNameOrAliasIgnoringCase() {
        start();
        // "kt nope x" reaches the root with all the words; "kt admin nope" gets the NoCommand text
        // because admin has no implementation; a bare "kt admin" gets the usage line and the
        // warning.
        assertEquals(List.of("root[]", "version[a, b]", "root[nope, x]", "此命令不存在！", "/kt"),
                type(new StandInSender(false, "kt.admin"),
                        "kt", "kt ADMIN Ver a b", "kt nope x", "kt admin nope", "kt admin"));
        assertTrue(warnings.contains("没有设置CommandImplement！"));
    }

    @Test
    void deniesSenderWithoutNodeAndOffersItNothing() {
        start();
        StandInSender sender = new StandInSender(false);
        // admin's node blocks the way to version even though version has none; the root has no
        // node and runs.
        assertEquals(List.of("你没有执行此命令的权限！", "你没有执行此命令的权限！", "root[]"),
                type(sender, "kt give", "kt admin version", "kt"));
        assertEquals(List.of(), map.tabComplete(sender, "kt give "));
        assertEquals(List.of(), map.tabComplete(sender, "kt admin "));
    }

    @Test
    void completesFirstWordByPrefixAndLaterWordsBySubCommand() {
        start();
        StandInSender sender = new StandInSender(false, "kt.admin");
        // Sub-command names and aliases are offered even without kt.give, followed by the root's
        // own list.
        assertEquals(List.of("give", "Gv", "admin", "rootTab"), map.tabComplete(sender, "kt "));
        // "g" keeps give and Gv regardless of case and drops admin; rootTab is not
        // prefix-filtered.
        assertEquals(List.of("give", "Gv", "rootTab"), map.tabComplete(sender, "kt g"));
        assertEquals(List.of("version", "ver"), map.tabComplete(sender, "kt ADMIN V"));
        // Once past the sub-command word, version's implementation is asked.
        assertEquals(List.of("versionTab"), map.tabComplete(sender, "kt admin ver x"));
    }

    @Test
    void commandFileIsFilledWithDefaultsAndEditsTakeEffect() throws IOException {
        start();
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(file());
        assertEquals(List.of("k"), saved.getStringList("kt.aliases"));
        assertEquals("此命令不存在！", saved.getString("kt.language.NoCommand"));
        assertEquals("kt.give", saved.getString("kt.commands.give.power"));
        assertEquals(1, saved.getInt("kt.commands.give.commandImplement.setUp.count"));
        assertEquals("你没有执行此命令的权限！", saved.getString("kt.commands.admin.commands.version.language.NoPower"));
        // Sub-commands nest under their list's commands key, never flat under the root.
        assertFalse(saved.contains("kt.commands.version"));

        saved.set("kt.commands.give.aliases", List.of("gift"));
        saved.set("kt.commands.give.power", "other.node");
        saved.set("kt.commands.give.language.NoPower", "no!");
        saved.save(file());
        // A fresh map, so the second start registers from the edited file.
        server();
        start();
        // kt.give no longer matches the edited node, so the sender gets the edited NoPower text;
        // Gv is no longer an alias, so it reaches the root.
        assertEquals(List.of("no!", "root[Gv]"), type(new StandInSender(false, "kt.give"), "kt gift", "kt Gv"));
        assertEquals(List.of("r"), type(new StandInSender(false, "other.node"), "kt gift"));

        // A section of the plug-in's own configuration: filled and read the same way, not saved.
        server();
        ConfigurationSection section = YamlConfiguration.loadConfiguration(dir.resolve("none.yml").toFile()).createSection("tool");
        section.set("kt.commands.admin.language.NoCommand", "??");
        new CommandManger(tree()).load(section).run(plugin);
        assertEquals("kt.give", section.getString("kt.commands.give.power"));
        assertEquals(List.of("??"), type(new StandInSender(false, "kt.admin"), "kt admin nope"));
        // Loading from a section fills it in memory but writes no file.
        assertFalse(dir.resolve("none.yml").toFile().exists());
    }

    @Test
    void implementationSettingsLoadByFieldTypeAndMark() throws IOException {
        // 9000000000 exceeds the int range, so SnakeYAML reads it as a Long; 'on' is quoted
        // because, unquoted, YAML 1.1 would read the key as boolean true.
        Files.writeString(file().toPath(), "kt:\n  commands:\n    give:\n      commandImplement:\n"
                + "        setUp: {text: T, count: 5, big: 9000000000, ratio: 1.5, 'on': true, list: [x]}\n"
                + "        lang: {reply: 你好, langInt: 9}\n");
        start();
        // both stays "b" because lang has no such key; list and langInt keep "kept" and 7 despite
        // the file.
        assertEquals(List.of("T", 5, 9000000000L, 1.5, true, "你好", "b", List.of("kept"), 7), List.of(settings.text,
                settings.count, settings.big, settings.ratio, settings.on, settings.reply, settings.both, settings.list, settings.langInt));
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(file());
        assertEquals("b", saved.getString("kt.commands.give.commandImplement.lang.both"));
        assertFalse(saved.contains("kt.commands.give.commandImplement.setUp.both"));
        assertTrue(warnings.containsAll(List.of("NeedSet不支持interface java.util.List", "NeedSet不支持int")));
        assertEquals(List.of("你好"), type(new StandInSender(false, "kt.give"), "kt give"));
    }
}
