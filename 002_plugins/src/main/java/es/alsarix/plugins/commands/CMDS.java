/*
 * Toggles vanish for the player who runs /vanish or /v. Being in the shared list decides the
 * direction. Entering adds the player, sends chat lines and a title, and hides them from everyone
 * online who lacks the bypass permission. Leaving removes them and shows them to all. Console
 * senders are ignored.
 */
package es.alsarix.plugins.commands;

import es.alsarix.plugins.Vanish;
import es.alsarix.plugins.utils.Mensaje;
import es.minetsii.languages.utils.SendManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDS implements CommandExecutor {


    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        // Only players can vanish; other senders get no reply and true, so no usage text is
        // printed.
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("vanish") || cmd.getName().equalsIgnoreCase("v")) {
            // Permission node names come from config rather than being fixed, so both checks
            // follow whatever the server sets.
            String permUse = Vanish.getInstance().getConfig().getString("config.custom-permissions.useCmd");

            if (!p.hasPermission(permUse)) {
                // Messages may span several chat lines; splitting on newline sends each part as
                // its own line.
                String[] mensaje = SendManager.getMessage("messages.noPermission", p, false, Vanish.getPlugin(Vanish.class)).split("\\n");
                p.sendMessage(mensaje);
                return true;
            } else {
                if (!Vanish.getInstance().getVanishManager().getVanished().contains(p)) { // Encendido
                    String perm = Vanish.getInstance().getConfig().getString("config.custom-permissions.byPass");
                    String[] mensaje = SendManager.getMessage("messages.onVanish", p, false, Vanish.getPlugin(Vanish.class)).split("\\n");
                    p.sendMessage(mensaje);
                    // Added before hiding so the list already reflects the new state; onJoin uses
                    // it to hide this player from later joiners.
                    Vanish.getInstance().getVanishManager().getVanished().add(p);
                    String title = SendManager.getMessage("messages.Titles.enableVanish.title", p, false, Vanish.getPlugin(Vanish.class));
                    String subtitle = SendManager.getMessage("messages.Titles.enableVanish.subtitle", p, false, Vanish.getPlugin(Vanish.class));
                    Mensaje.sendTitle(p, title, subtitle, 20, 20, 20);
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        // Players holding the bypass permission keep seeing the vanished player.
                        if (!pl.hasPermission(perm)) {
                            pl.hidePlayer(p);
                        }
                    }
                } else { // Apagado
                    String[] mensaje = SendManager.getMessage("messages.onUnVanish", p, false, Vanish.getPlugin(Vanish.class)).split("\\n");
                    p.sendMessage(mensaje);
                    Vanish.getInstance().getVanishManager().getVanished().remove(p);
                    String title = SendManager.getMessage("messages.Titles.disableVanish.title", p, false, Vanish.getPlugin(Vanish.class));
                    String subtitle = SendManager.getMessage("messages.Titles.disableVanish.subtitle", p, false, Vanish.getPlugin(Vanish.class));
                    Mensaje.sendTitle(p, title, subtitle, 20, 20, 20);
                    // Shown to all online players with no permission check, undoing the hide from
                    // the other branch.
                    for (Player pl : Bukkit.getOnlinePlayers()) pl.showPlayer(p);
                }
                return true;
            }
        }
        return true;
    }
}
