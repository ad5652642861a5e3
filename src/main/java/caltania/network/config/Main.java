/*
 * Plugin entry class for Bukkit, adding no behaviour beyond what JavaPlugin provides.
 */
package caltania.network.config;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

}
