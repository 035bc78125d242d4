// Stand-in for Bukkit's FileConfiguration: a YAML file read by dotted paths, falling back to its defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's FileConfiguration is abstract and has no constructor taking a stream and defaults.
 */
public class FileConfiguration {

    private final Map<String, Object> values;
    private final FileConfiguration defaults;
    private boolean copyDefaults;

    public FileConfiguration(InputStream in, FileConfiguration defaults) {
        Map<String, Object> loaded = in == null ? null : new Yaml().load(in);
        this.values = loaded == null ? new LinkedHashMap<>() : loaded;
        this.defaults = defaults;
    }

    public String getString(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value != null ? value.toString() : defaults != null ? defaults.getString(path) : null;
    }

    /**
     * Returns itself rather than an options object, and copyDefaults below returns nothing, so
     * calls on it cannot chain.
     */
    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) {
            copy(defaults.values, values);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(options).dump(values).getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static void copy(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object value = to.get(entry.getKey());
            if (value == null) {
                to.put(entry.getKey(), entry.getValue());
            } else if (value instanceof Map && entry.getValue() instanceof Map) {
                copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) value);
            }
        }
    }
}
