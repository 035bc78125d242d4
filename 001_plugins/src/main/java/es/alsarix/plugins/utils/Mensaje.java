/*
 * Shows a string to a player: on the action bar, with legacy colour codes turned into components,
 * or as a title with an empty subtitle.
 */
package es.alsarix.plugins.utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class Mensaje {

    public static void sendActionBar(Player p, String mensaje) {
        p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(mensaje));
    }

    public static void sendTitle(Player p, String titulo, int fadeIn, int stay, int fadeOut) {
        p.sendTitle(titulo, "", fadeIn, stay, fadeOut);
    }
}
