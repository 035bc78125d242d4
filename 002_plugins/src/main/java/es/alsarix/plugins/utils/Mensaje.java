/*
 * Passes a title, subtitle and fade timings unchanged to the player.
 */
package es.alsarix.plugins.utils;

import org.bukkit.entity.Player;

public class Mensaje {

    public static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }
}
