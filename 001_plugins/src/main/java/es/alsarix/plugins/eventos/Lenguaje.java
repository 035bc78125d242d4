/*
 * Listener that adds this plugin to the language library whenever that library fires its
 * LangsLoadEvent, using the BowHP instance passed in at registration.
 */
package es.alsarix.plugins.eventos;

import es.alsarix.plugins.BowHP;
import es.minetsii.languages.events.custom.LangsLoadEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Lenguaje implements Listener {

    private final BowHP plugin;

    public Lenguaje(BowHP main) {
        plugin = main;
    }

    @EventHandler
    public void langs(LangsLoadEvent e) {
        e.addPlugin(plugin);
    }

}
