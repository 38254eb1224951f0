/*
 * A named command node that checks an optional permission, then hands execution and tab completion
 * to a pluggable CommandImplement. Builder-style setters configure it in code. load then overlays
 * aliases, permission, language texts and, when the implementation is configurable, the
 * implementation itself from a configuration section, writing current values as defaults where
 * keys are missing. CommandList extends it to dispatch to child commands.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * 命令
 */
public class Command implements CommandImplement, CanSetUp {
    private final String name;
    private List<String> aliases;
    String power;
    CommandLanguage language;
    /**
     * Never null: it starts as the placeholder, and setCommandImplement swaps null for a new
     * placeholder, which CommandList detects by type.
     */
    CommandImplement commandImplement = new CommandImplementNoSet();

    Command(CommandLanguage commandLanguage, String name) {
        this.language = commandLanguage;
        this.name = name;
    }

    public Command(String name) {
        this(
                new CommandLanguage(),
                name);
    }

    CommandLanguage getLanguage() {
        return language;
    }

    public Command setCommandImplement(CommandImplement commandImplement) {
        if (commandImplement == null) commandImplement = new CommandImplementNoSet();
        this.commandImplement = commandImplement;
        return this;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = aliases;
        return this;
    }

    public Command setPower(String power) {
        this.power = power;
        return this;
    }

    @Override
    public boolean command(CommandSender sender, String[] args) {
        // A null power means no permission is required. A sender lacking the permission gets the
        // NoPower text, and true is returned so the call counts as handled.
        if (power == null ? false : !sender.hasPermission(power)) {
            sender.sendMessage(getLanguage().NoPower);
            return true;
        }
        return commandImplement.command(sender, args);
    }

    @Override
    public List<String> tabCompletion(CommandSender sender, String[] args) {
        if (power == null ? false : !sender.hasPermission(power)) {
            return Collections.emptyList();
        }
        return commandImplement.tabCompletion(sender, args);
    }

    @Override
    public void load(ConfigurationSectionSetDefGet configurationSectionSetDefGet) {
        aliases = configurationSectionSetDefGet.getStringListSetDef("aliases", aliases);
        power = configurationSectionSetDefGet.getStringSetDef("power", power);
        // getObjectSetDef loads into and returns the same object, so a subclass's language
        // instance, such as CommandListLanguage, keeps its type.
        language = configurationSectionSetDefGet.getObjectSetDef("language", language);
        // Only configurable implementations get a commandImplement subsection; others are left as
        // set in code.
        if (commandImplement instanceof CanSetUp) {
            commandImplement = (CommandImplement) configurationSectionSetDefGet.getObjectSetDef("commandImplement", ((CanSetUp) commandImplement));
        }
    }

    String getMainCommand() {
        return name;
    }

    List<String> getAliases() {
        return aliases;
    }
}
