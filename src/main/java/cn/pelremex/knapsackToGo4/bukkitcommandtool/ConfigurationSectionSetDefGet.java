/*
 * Wraps a Bukkit ConfigurationSection so that every read also supplies a default. A missing key
 * gets the default written into the section and returned, while a present key is read with the
 * matching Bukkit getter. Nested objects load through getObjectSetDef, which hands them a wrapper
 * over their own subsection. A whole tree of ConfigurationSectionCanLoad objects can therefore
 * fill a file with defaults in one pass.
 */
package cn.pelremex.knapsackToGo4.bukkitcommandtool;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigurationSectionSetDefGet {
    final ConfigurationSection configurationSection;

    public ConfigurationSectionSetDefGet(ConfigurationSection configurationSection) {
        this.configurationSection = configurationSection;
    }

    /**
     * Presence is judged by contains, so a key that is present is read rather than replaced.
     */
    public String getStringSetDef(String key, String def) {
        if (!configurationSection.contains(key)) {
            configurationSection.set(key, def);
            return def;
        }
        return configurationSection.getString(key);
    }


    public int getIntSetDef(String key, int def) {
        if (!configurationSection.contains(key)) {
            configurationSection.set(key, def);
            return def;
        }
        return configurationSection.getInt(key);
    }


    public long getLongSetDef(String key, long def) {
        if (!configurationSection.contains(key)) {
            configurationSection.set(key, def);
            return def;
        }
        return configurationSection.getLong(key);
    }


    public double getDoubleSetDef(String key, double def) {
        if (!configurationSection.contains(key)) {
            configurationSection.set(key, def);
            return def;
        }
        return configurationSection.getDouble(key);
    }


    public boolean getBooleanSetDef(String key, boolean def) {
        if (!configurationSection.contains(key)) {
            configurationSection.set(key, def);
            return def;
        }
        return configurationSection.getBoolean(key);
    }


    public List<String> getStringListSetDef(String key, List<String> def) {
        if (!configurationSection.contains(key)) {
            // When def is null, Bukkit's set removes the key instead of storing it, so the key
            // stays missing and null is returned again next time.
            configurationSection.set(key, def);
            return def;
        }
        return configurationSection.getStringList(key);
    }


    /**
     * Loads def in place and returns it, creating an empty subsection first when the key is absent
     * so that the object's own defaults get written under it.
     */
    public <T extends ConfigurationSectionCanLoad> T getObjectSetDef(String key, T def) {
        if (!configurationSection.contains(key)) {
            def.load(new ConfigurationSectionSetDefGet(configurationSection.createSection(key)));
        } else {
            def.load(new ConfigurationSectionSetDefGet(configurationSection.getConfigurationSection(key)));
        }
        return def;
    }
}
