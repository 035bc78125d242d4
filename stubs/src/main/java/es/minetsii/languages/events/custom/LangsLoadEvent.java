// Stand-in for the languages library's LangsLoadEvent, fired each time it reloads its languages.
package es.minetsii.languages.events.custom;

import es.minetsii.languages.utils.LanguageUtils;

import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

public class LangsLoadEvent extends Event {

    public void addPlugin(Plugin plugin) {
        LanguageUtils.loadPlugin(plugin);
    }
}
