// Stand-in for the Bukkit API: a section of settings, held in memory. Only the members the project calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A key is a path with '.' between section names, such as "commands.give.power".
 */
public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * The section that holds the last name of the path, or null where one on the way is missing;
     * with create, the missing ones are made.
     */
    private ConfigurationSection holder(String path, boolean create) {
        ConfigurationSection section = this;
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length - 1 && section != null; i++) {
            Object child = section.values.get(names[i]);
            if (create && !(child instanceof ConfigurationSection)) {
                child = new ConfigurationSection();
                section.values.put(names[i], child);
            }
            section = child instanceof ConfigurationSection ? (ConfigurationSection) child : null;
        }
        return section;
    }

    private Object get(String path) {
        ConfigurationSection section = holder(path, false);
        return section == null ? null : section.values.get(path.substring(path.lastIndexOf('.') + 1));
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /**
     * A null value removes the key.
     */
    public void set(String path, Object value) {
        ConfigurationSection section = holder(path, value != null);
        String name = path.substring(path.lastIndexOf('.') + 1);
        if (value != null) {
            section.values.put(name, value);
        } else if (section != null) {
            section.values.remove(name);
        }
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        Object value = get(path);
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = new ConfigurationSection();
        set(path, section);
        return section;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /**
     * Nested sections as nested maps, for writing.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((name, value) -> map.put(name,
                value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
        return map;
    }

    /**
     * Nested maps as nested sections, for reading.
     */
    protected void putAll(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                ConfigurationSection section = new ConfigurationSection();
                section.putAll((Map<?, ?>) value);
                value = section;
            }
            values.put(String.valueOf(entry.getKey()), value);
        }
    }
}
