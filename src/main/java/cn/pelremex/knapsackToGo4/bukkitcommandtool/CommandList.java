/*
 * Dispatches a command whose first argument names a child command, matched case-insensitively
 * against each child's name and aliases, and passes the remaining arguments down. Children are
 * added with addCommand and configured by load under "commands.<name>". first() then indexes them;
 * it must run after load and before any command or tab completion, since commandMap and
 * commandStrings start null. The list's own CommandImplement handles calls with no argument or an
 * unknown first word, and adds to first-word completions.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;

/**
 * 命令列表
 */
public class CommandList extends Command implements NeedFirst {
    List<Command> commands = new ArrayList<>();
    /**
     * Keys are upper-cased names and aliases; built by first().
     */
    Map<String, Command> commandMap;
    /**
     * Names and aliases in their original case and insertion order, used for suggestions.
     */
    List<String> commandStrings;

    public CommandList(String name) {
        super(new CommandListLanguage(), name);
    }

    @Override
    public boolean command(CommandSender sender, String[] args) {
        if (power == null ? false : !sender.hasPermission(power)) {
            sender.sendMessage(getLanguage().NoPower);
            return true;
        }
        // No subcommand word, so the list's own implementation runs with the full arguments.
        if (args.length < 1) {
            return super.command(sender, args);
        }
        // Example: args ["Open", "x"] looks up "OPEN" and calls that child with ["x"].
        Command command = commandMap.get(args[0].toUpperCase());
        if (command != null) {
            return command.command(sender, Arrays.copyOfRange(args, 1, args.length));
        }
        // With no implementation of its own, an unknown word gets the NoCommand text rather than
        // the placeholder's logged warning.
        if (commandImplement instanceof CommandImplementNoSet) {
            sender.sendMessage(getLanguage().NoCommand);
            return true;
        }
        // The permission check inside super.command runs again but has already passed here.
        return super.command(sender, args);
    }

    @Override
    public List<String> tabCompletion(CommandSender sender, String[] args) {
        if (power == null ? false : !sender.hasPermission(power)) {
            return Collections.emptyList();
        }
        List<String> strings = new ArrayList<>();
        // completingFirstWord marks that the first word is being completed, and only then are the
        // list's own suggestions added.
        boolean completingFirstWord = false;
        if (args.length < 1) {
            strings.addAll(commandStrings);
            completingFirstWord = true;
        } else if (args.length == 1) {
            for (String commandString : commandStrings) {
                // Case-insensitive prefix filter: with commandStrings ["open", "Options", "list"]
                // and args ["op"], both "open" and "Options" are suggested.
                if (commandString.toUpperCase().startsWith(args[0].toUpperCase())) {
                    strings.add(commandString);
                }
            }
            completingFirstWord = true;
        } else {
            // Later words go to the named child with the first word removed; an unknown first word
            // yields no suggestions.
            Command command = commandMap.get(args[0].toUpperCase());
            if (command != null) {
                List<String> tab = command.tabCompletion(sender, Arrays.copyOfRange(args, 1, args.length));
                if (tab != null) {
                    strings.addAll(tab);
                }
            }
        }
        if (completingFirstWord && !(commandImplement instanceof CommandImplementNoSet)) {
            List<String> tab = super.tabCompletion(sender, args);
            if (tab != null) {
                strings.addAll(tab);
            }
        }
        return strings;
    }

    @Override
    CommandListLanguage getLanguage() {
        // The constructor passes a CommandListLanguage and load keeps the same instance, so this
        // cast holds.
        return ((CommandListLanguage) language);
    }

    public CommandList addCommand(Command command) {
        commands.add(command);
        return this;
    }

    @Override
    public CommandList setCommandImplement(CommandImplement commandImplement) {
        return (CommandList) super.setCommandImplement(commandImplement);
    }

    @Override
    public CommandList setAliases(List<String> aliases) {
        return (CommandList) super.setAliases(aliases);
    }

    @Override
    public CommandList setPower(String power) {
        return (CommandList) super.setPower(power);
    }

    @Override
    public void load(ConfigurationSectionSetDefGet configurationSectionSetDefGet) {
        // Loads this list's own aliases, power, language and implementation before its children.
        super.load(configurationSectionSetDefGet);
        Iterator<Command> commandIterator = commands.iterator();
        while (commandIterator.hasNext()) {
            Command command = commandIterator.next();
            // Each child is configured in place; the returned reference is that same object, so it
            // is not stored.
            configurationSectionSetDefGet.getObjectSetDef("commands." + command.getMainCommand(), command);
        }
    }

    @Override
    public void first() {
        // Rebuilt from scratch on every call, so calling first() again after addCommand picks up
        // new children.
        commandMap = new HashMap<>();
        commandStrings = new ArrayList<>();
        for (Command command : commands) {
            // Nested lists build their own lookup tables before being indexed here.
            if (command instanceof NeedFirst) {
                ((NeedFirst) command).first();
            }
            String mainCommand = command.getMainCommand();
            commandMap.put(mainCommand.toUpperCase(), command);
            commandStrings.add(mainCommand);
            List<String> aliases = command.getAliases();
            if (aliases != null) {
                for (String alias : aliases) {
                    // A later name or alias that matches an earlier one, ignoring case, replaces
                    // it in the map, while both stay in commandStrings.
                    commandMap.put(alias.toUpperCase(), command);
                    commandStrings.add(alias);
                }
            }
        }
    }
}
