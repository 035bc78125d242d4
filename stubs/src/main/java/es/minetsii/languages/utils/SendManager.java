// Stand-in for the languages library's SendManager: a plugin's message at a key, with its arguments and colours.
package es.minetsii.languages.utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SendManager {

    public static String getMessage(String key, Player player, boolean prefix, Plugin plugin, Object... args) {
        FileConfiguration file = LanguageUtils.messages.get(plugin);
        String message = file == null ? null : file.getString(key);
        if (message == null) {
            return key;
        }
        for (int i = 0; i < args.length; i++) {
            message = message.replace("{" + i + "}", String.valueOf(args[i]));
        }
        if (prefix) {
            message = file.getString("prefix") + message;
        }
        return message.replaceAll("&([0-9a-fk-or])", "§$1");
    }
}
