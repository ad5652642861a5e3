/*
 * Keeps a map from caller-chosen keys to Config instances, each backed by a .yml file under one
 * root directory and read from disk when it is registered. Lookups, removal and bulk saving all go
 * through that map, so get returns null until a key has been registered.
 */
package caltania.network.config.components;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class ConfigManager<T> {

    private final File rootDirectory;

    private Map<T, Config> configMap;

    public ConfigManager(Plugin main) {
        rootDirectory = main.getDataFolder();

        configMap = new HashMap<>();
    }

    public ConfigManager(File rootDirectory) {
        this.rootDirectory = rootDirectory;

        configMap = new HashMap<>();
    }

    public boolean isRegistered(T key) {
        return configMap.containsKey(key);
    }

    /**
     * With overwrite set, an existing key gets a fresh Config read from disk and any unsaved edits
     * in the old instance are dropped. For example, fileName "players" with subFolder "data" gives
     * root/data/players.yml, while a null subFolder gives root/players.yml.
     */
    public boolean registerConfig(T key, String fileName, String subFolder, boolean overwrite) {
        if (configMap.containsKey(key) && !overwrite) {
            return false;
        }

        if (subFolder == null) {
            configMap.put(key, new Config(new File(rootDirectory, fileName + ".yml")));
        } else {
            configMap.put(key, new Config(new File(rootDirectory + File.separator + subFolder, fileName + ".yml")));
        }

        return true;
    }


    public boolean registerConfig(T key, String fileName, String subFolder) {
        return registerConfig(key, fileName, subFolder, true);
    }

    public boolean registerConfig(T key, String fileName, boolean overwrite) {
        return registerConfig(key, fileName, null, overwrite);
    }

    public boolean registerConfig(T key, String fileName) {
        return registerConfig(key, fileName, null, true);
    }

    public Config deregisterConfig(T key) {
        return configMap.remove(key);
    }

    public Config get(T key) {
        return configMap.get(key);
    }

    /**
     * The first save that throws ends the loop, leaving the remaining configs unsaved, and HashMap
     * iteration order is not fixed.
     */
    public void saveAll() throws IOException {
        if (configMap.isEmpty()) {
            return;
        }

        for (Config config : configMap.values()) {
            config.save();
        }
    }
}
