/*
 * Exercises the config component against files in a temporary folder: loading and saving a config
 * at a given file, what a missing or unparsable file gives and logs, a manager that keys configs
 * by id, and configs placed in a plug-in's data folder after a server load reads plugin.yml. Each
 * test gets its own folder root, and one test puts a filter on the shared static server logger,
 * removing it before its final assert.
 */
package caltania.network.config.components;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import caltania.network.config.Main;

public class ConfigTest {

    /**
     * JUnit creates a fresh directory before each test and deletes it afterwards, so files from
     * one test never reach another.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void configAtExactPathLoadsAndSavesBack() throws Exception {
        File file = new File(temp.getRoot(), "c");
        Files.write(file.toPath(), "a: 1\n".getBytes());
        Config config = IConfig.createNewConfig(file);
        assertEquals(1, config.get("a"));
        config.set("a", 2);
        config.save();
        assertEquals(2, IConfig.createNewConfig(file).get("a"));
    }

    @Test
    public void missingFileStartsEmptyAndBrokenFileIsLogged() throws Exception {
        List<LogRecord> logged = new ArrayList<>();
        // Collects every record; ArrayList.add returns true, so the filter also lets each record
        // through to normal output.
        Bukkit.getLogger().setFilter(logged::add);
        File file = new File(temp.getRoot(), "c");
        assertNull(IConfig.createNewConfig(file).get("a"));
        // A file that does not exist yet must give an empty config and log nothing.
        assertTrue(logged.isEmpty());
        // The flow sequence never closes, so parsing fails; the config must still come back empty,
        // with a SEVERE record.
        Files.write(file.toPath(), "a: [\n".getBytes());
        assertNull(IConfig.createNewConfig(file).get("a"));
        // Cleared before asserting, so a failed assertion cannot leave the filter on the static
        // logger for later tests.
        Bukkit.getLogger().setFilter(null);
        assertEquals(Level.SEVERE, logged.get(0).getLevel());
    }

    @Test
    public void managerRegistersSavesAndDeregisters() throws Exception {
        File root = temp.getRoot();
        ConfigManager<String> manager = new ConfigManager<>(root);
        assertTrue(manager.registerConfig("p", "players", "data"));
        assertTrue(manager.registerConfig("r", "root"));
        Config players = manager.get("p");
        // With false a taken id is refused and the first config kept; with true, as for r below,
        // the entry is replaced.
        assertFalse(manager.registerConfig("p", "other", false));
        assertSame(players, manager.get("p"));
        assertTrue(manager.registerConfig("r", "other", true));
        manager.saveAll();
        // Names gain .yml and the optional third argument becomes a subfolder of the root;
        // root.yml never appears because r was replaced before any save.
        assertTrue(new File(root, "data/players.yml").isFile() && new File(root, "other.yml").isFile());
        assertFalse(new File(root, "root.yml").exists());
        // Returns the removed config, then null once the id is unknown, and leaves the saved file
        // in place.
        assertSame(players, manager.deregisterConfig("p"));
        assertFalse(manager.isRegistered("p"));
        assertNull(manager.deregisterConfig("p"));
        assertTrue(new File(root, "data/players.yml").isFile());
    }

    @Test(expected = IOException.class)
    public void saveAllThrowsOnFailingSave() throws Exception {
        ConfigManager<String> manager = new ConfigManager<>(temp.getRoot());
        // Registering over an existing unparsable file must make saveAll throw IOException.
        Files.write(temp.newFile("d.yml").toPath(), "a: [\n".getBytes());
        manager.registerConfig("d", "d");
        manager.saveAll();
    }

    @Test
    public void serverLoadsPluginWhoseConfigsLiveInItsDataFolder() throws Exception {
        // Reads plugin.yml from the class path, builds the class named by main, and sets the data
        // folder to root plus name, expected to be Main and Config.
        Plugin plugin = StandInServer.load(temp.getRoot());
        File data = new File(temp.getRoot(), "Config");
        assertTrue(plugin instanceof Main);
        assertEquals(data, plugin.getDataFolder());
        IConfig.createNewConfig(plugin, "a", "sub").save();
        IConfig.createNewConfig(plugin, "b").save();
        ConfigManager<Integer> manager = new ConfigManager<>(plugin);
        manager.registerConfig(1, "c");
        manager.saveAll();
        assertTrue(new File(data, "sub/a.yml").isFile() && new File(data, "b.yml").isFile() && new File(data, "c.yml").isFile());
    }
}
