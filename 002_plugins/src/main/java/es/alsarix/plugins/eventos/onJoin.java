/*
 * Keeps visibility consistent as players come and go. A joining player without the bypass
 * permission has every currently vanished player hidden from them, since hides made by the command
 * only covered those online at the time. Quitting or being kicked both go through quitarVanish,
 * which removes the player from the shared list and reveals them.
 */
package es.alsarix.plugins.eventos;

import es.alsarix.plugins.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class onJoin implements Listener {

    private final Vanish pl;

    public onJoin(Vanish main) {
        this.pl = main;
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        String perm = pl.getConfig().getString("config.custom-permissions.byPass");
        for (final Player vanish : pl.getVanishManager().getVanished()) {
            if (!p.hasPermission(perm)){
                p.hidePlayer(vanish);
            }
        }
    }

    @EventHandler
    public void onPlayerLeave(final PlayerQuitEvent e) {
        final Player p = e.getPlayer();
        // Leaving drops vanish state and shows them, so a player who rejoins is visible until they toggle.
        quitarVanish(p);
    }

    @EventHandler
    public void onPlayerKick(final PlayerKickEvent e) {
        final Player p = e.getPlayer();
        quitarVanish(p);
    }

    private void quitarVanish(final Player p) {
        // remove returns false when the player was not vanished, so ordinary departures skip the
        // reveal loop.
        if (pl.getVanishManager().getVanished().remove(p)) {
            for (final Player online : Bukkit.getOnlinePlayers()) online.showPlayer(p);
        }
    }
}
