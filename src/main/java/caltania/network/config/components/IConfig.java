/*
 * Static helpers that build a standalone Config outside any manager, resolving the path the same
 * way ConfigManager does: fileName plus ".yml" under the plugin's data folder, or under a
 * subFolder inside it when one is given.
 */
package caltania.network.config.components;

import java.io.File;

import org.bukkit.plugin.Plugin;

public final class IConfig {

    private IConfig() { }

    public static final Config createNewConfig(Plugin main, String fileName, String subFolder ) {
        if (subFolder == null) {
            return new Config(new File(main.getDataFolder(), fileName + ".yml"));
        } else {
            return new Config(new File(main.getDataFolder() + File.separator + subFolder, fileName + ".yml"));
        }
    }

    public static final Config createNewConfig(Plugin main, String fileName) {
        return createNewConfig(main, fileName, null);
    }

    public static final Config createNewConfig(File configFile) {
        return new Config(configFile);
    }
}
