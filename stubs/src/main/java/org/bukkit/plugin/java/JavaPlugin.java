// Stand-in for the Bukkit API: a plug-in's entry class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    File dataFolder;

    public File getDataFolder() {
        return dataFolder;
    }

    public void onEnable() { }
}
