/*
 * Wraps a root Command, configures it from a section or YAML file under a key equal to the
 * command's main name, and registers it with run. The expected order is load, then run. run calls
 * first() to build a CommandList's lookup tables before creating the CommandMangering that
 * registers the command.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class CommandManger implements CanSetUp {
    Command command;

    public CommandManger(Command command) {
        this.command = command;
    }

    @Override
    public void load(ConfigurationSectionSetDefGet configurationSectionSetDefGet) {
        command = configurationSectionSetDefGet.getObjectSetDef(command.getMainCommand(), command);
    }

    public CommandManger load(ConfigurationSection configurationSection) {
        this.load(new ConfigurationSectionSetDefGet(configurationSection));
        return this;
    }

    public CommandManger load(File file) {
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
        this.load(new ConfigurationSectionSetDefGet(yamlConfiguration));
        try {
            // Saving writes back any defaults filled in during load; a save failure is only
            // printed.
            yamlConfiguration.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CommandMangering run(Plugin main) {
        if (command instanceof NeedFirst) {
            ((NeedFirst) command).first();
        }
        return new CommandMangering(main, command);
    }
}
