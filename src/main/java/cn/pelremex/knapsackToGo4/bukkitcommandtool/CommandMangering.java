/*
 * Registers a Command with the running server at construction, then routes Bukkit's execute and
 * tab-complete callbacks to it, passing on only the sender and arguments. It reaches the server's
 * command map and the PluginCommand constructor by reflection. If either step fails, it logs
 * diagnostics and throws, so an instance that finishes construction has had its command
 * registered.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.lang.reflect.Constructor;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.Plugin;

/**
 * 命令管理
 */
public class CommandMangering implements CommandExecutor, TabCompleter {
    private final PluginCommand pluginCommand;
    private final String mainCommand;
    private final List<String> aliases;
    private final Command command;

    public CommandMangering(Plugin main, Command command) {
        mainCommand = command.getMainCommand();
        aliases = command.getAliases();
        this.command = command;
        PluginCommand pluginCommand = null;
        SimpleCommandMap commandMap = null;
        try {
            // Looks up a getCommandMap method declared on the running server's own class; if it is
            // missing or returns something other than a SimpleCommandMap, registration fails
            // below.
            Class<?> craftServerClass = Class.forName(Bukkit.getServer().getClass().getName());
            Object simpleCommandMap = craftServerClass.getDeclaredMethod("getCommandMap").invoke(Bukkit.getServer());
            commandMap = simpleCommandMap instanceof SimpleCommandMap ? (SimpleCommandMap) simpleCommandMap : null;
            Constructor<PluginCommand> constructor = PluginCommand.class.getDeclaredConstructor(String.class, Plugin.class);//获取创造PluginCommand对象的的构造器
            // The constructor is not public, so access must be forced.
            constructor.setAccessible(true);
            pluginCommand = constructor.newInstance(mainCommand, main);//创造PluginCommand对象
            // Aliases are set before register so that the command map registers them along with
            // the main name.
            if (aliases != null) {
                pluginCommand.setAliases(aliases);
            }
            pluginCommand.setExecutor(this);//设置PluginCommand对象的CommandExecutor
            pluginCommand.setTabCompleter(this);//设置PluginCommand对象的TabCompleter
        } catch (Exception e) {
            e.printStackTrace();
            main.getLogger().severe("---------------------------------------");
            main.getLogger().severe("bukkit-command-tool依赖库在不受支持的版本的服务器上运行！");
            main.getLogger().severe("mns:" + Bukkit.getServer().getClass().getName());
            main.getLogger().severe("若有疑问，您可以前往 “ExampleGroup/示例交流群 - 000000000” 交流。");
            main.getLogger().severe("---------------------------------------");
        }
        if (pluginCommand != null & commandMap != null) {//确定以上步骤没有问题,将命令注册
            // The plugin name is the fallback prefix, so the command is also reachable as
            // <plugin>:<name>.
            commandMap.register(main.getName(), pluginCommand);
            this.pluginCommand = pluginCommand;
        } else {
            // Thrown when reflection failed, so the plugin learns during setup that the command
            // was not registered.
            throw new RuntimeException("patronSaint依赖库无法加插件“" + main.getName() + "”的“" + mainCommand + "”命令,你的服务器是我们可以兼容的版本吗？");
        }
    }

    public PluginCommand getPluginCommand() {
        return pluginCommand;
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // The label and Bukkit's command object are ignored: the same Command handles the main
        // name and every alias.
        return this.command.command(sender, args);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, org.bukkit.command.Command command, String alias, String[] args) {
        return this.command.tabCompletion(sender, args);
    }
}
