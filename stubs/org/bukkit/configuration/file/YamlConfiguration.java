/*
 * Stand-in for the Bukkit API: loads a FileConfiguration from a YAML file.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** The file's contents; empty when the file is missing or unreadable (the error is printed). */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try {
                Object loaded = new Yaml().load(Files.readString(file.toPath()));
                if (loaded instanceof Map) {
                    config.root = new LinkedHashMap<>((Map<String, Object>) loaded);
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        return config;
    }
}
