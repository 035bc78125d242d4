// Stand-in for the languages library's LanguageUtils: keeps each plugin's messages.yml.
package es.minetsii.languages.utils;

import es.minetsii.languages.events.custom.LangsLoadEvent;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class LanguageUtils {

    static final Map<Plugin, FileConfiguration> messages = new HashMap<>();

    public static void loadPlugin(Plugin plugin) {
        messages.put(plugin, new FileConfiguration(plugin.getResource("messages.yml"), null));
    }

    /** Drops every plugin's messages and fires LangsLoadEvent, so that each plugin adds itself again. */
    public static void reload() {
        messages.clear();
        Bukkit.getServer().getPluginManager().callEvent(new LangsLoadEvent());
    }
}
