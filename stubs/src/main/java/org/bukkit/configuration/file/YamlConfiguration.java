// Stand-in for the Bukkit API: top-level YAML values, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {

    private Map<Object, Object> values = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public void load(File file) throws IOException, InvalidConfigurationException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        try {
            Object data = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            values = data == null ? new LinkedHashMap<>() : (Map<Object, Object>) data;
        } catch (YAMLException | ClassCastException ex) {
            throw new InvalidConfigurationException(ex);
        }
    }

    public void save(File file) throws IOException {
        Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
        Files.write(file.toPath(), new Yaml().dump(values).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Looks up the whole path as one top-level key in this stub, whereas Bukkit's
     * YamlConfiguration walks a dotted path through nested sections.
     */
    public Object get(String path) {
        return values.get(path);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
