// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private FileConfiguration config;

    public final void init(File dataFolder) throws IOException {
        Map<String, Object> values = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            try (FileReader in = new FileReader(file)) {
                // Top-level keys replace the resource's whole sections; Bukkit falls back to
                // defaults key by key.
                values.putAll(new Yaml().load(in));
            }
        }
        config = new FileConfiguration(values);
    }

    public void onEnable() {}

    public void onDisable() {}

    public FileConfiguration getConfig() {
        return config;
    }
}
