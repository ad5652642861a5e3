/*
 * Holds one YAML file's settings in memory and writes them back to the same file, but never saves
 * over a file that failed to read or parse.
 */
package caltania.network.config.components;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config extends YamlConfiguration {

    private File file;

    private boolean loadFailed;

    Config(File file) {
        super();

        // Load the file's contents into this instance; a missing file leaves it empty
        try {
            load(file);
        } catch (FileNotFoundException ignored) {
        } catch (IOException | InvalidConfigurationException ex) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, ex);
            loadFailed = true;
        }

        this.file = file;
    }

    /**
     * Refuses to write after a failed load, so a file that could not be parsed is not replaced by
     * this empty or partial copy.
     */
    public void save() throws IOException {
        if (loadFailed) {
            throw new IOException("Not saved over unloaded " + file);
        }
        save(file);
    }
}
