// Stand-in for the Bukkit API: settings read from and written to a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

    /**
     * A missing file gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        if (file.isFile()) {
            try {
                Object values = new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8));
                if (values instanceof Map) {
                    configuration.putAll((Map<?, ?>) values);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return configuration;
    }

    /**
     * Nested sections are written in block style, so the file can be read and edited by hand.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(toMap(), writer);
        }
    }
}
