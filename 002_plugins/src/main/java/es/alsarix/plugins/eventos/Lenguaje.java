/*
 * Answers the language library's load event by adding this plugin to it, the hook registered in
 * Vanish.Eventos.
 */
package es.alsarix.plugins.eventos;

import es.alsarix.plugins.Vanish;
import es.minetsii.languages.events.custom.LangsLoadEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Lenguaje implements Listener {

    private final Vanish plugin;

    public Lenguaje(Vanish main) {
        this.plugin = main;
    }
    @EventHandler
    public void langs(LangsLoadEvent e) {
        e.addPlugin(plugin);
    }
}
