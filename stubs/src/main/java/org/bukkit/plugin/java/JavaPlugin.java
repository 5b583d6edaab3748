// Server stand-in: JavaPlugin: a loaded plug-in, its commands and its plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private URLClassLoader loader;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server once it has created the main class named in plugin.yml. */
    @SuppressWarnings("unchecked")
    public void init(Map<String, Object> description, URLClassLoader loader) {
        this.loader = loader;
        this.configFile = new File(new File("plugins", (String) description.get("name")), "config.yml");
        // A plugin.yml without commands fails here; Bukkit accepts it.
        for (Map.Entry<String, Map<String, Object>> command : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
            // A missing usage becomes the text null; Bukkit defaults to a slash and the name.
            commands.put(command.getKey(), new Command(command.getKey(), String.valueOf(command.getValue().get("usage"))));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public FileConfiguration getConfig() {
        try {
            if (config == null) {
                // Only the file is read; Bukkit also sets the jar's config.yml as defaults.
                config = FileConfiguration.load(configFile);
            }
            return config;
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /** Copies the jar's config.yml to the plug-in's folder when it isn't there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, configFile.toPath());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
