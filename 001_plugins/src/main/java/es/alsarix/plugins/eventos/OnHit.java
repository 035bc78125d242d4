/*
 * Reports the victim's remaining health to an archer. When a player with the configured permission
 * is damaged by an arrow whose shooter is a player, a task runs two ticks later. It formats the
 * victim's health and builds the onHit message with the victim's name, the health and a heart
 * symbol. It sends that message to the shooter in chat, on the action bar or as a title, according
 * to config.message.type.
 */
package es.alsarix.plugins.eventos;

import es.alsarix.plugins.BowHP;
import es.alsarix.plugins.utils.Mensaje;
import es.minetsii.languages.utils.SendManager;

import java.text.DecimalFormat;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class OnHit implements Listener {

    public BowHP pl;

    public OnHit(BowHP plugin) {
        pl = plugin;
    }

    @EventHandler
    public void onProjectileHit(EntityDamageByEntityEvent e) {
        // Melee and other non-projectile damage is ignored.
        if (!(e.getDamager() instanceof Projectile)) {
            return;
        }
        Projectile proj = (Projectile)e.getDamager();
        if (e.getEntity() instanceof Player) {
            Player p = (Player)e.getEntity();
            // The permission is checked on the player who was hit, not on the shooter.
            String perm = BowHP.pl.getConfig().getString("config.custom-permissions.getInfo");
            if (p.hasPermission(perm) && (proj instanceof Arrow) && (proj.getShooter() instanceof Player)) {
                final Arrow arrow = (Arrow)proj;
                // The delay lets the damage be applied first, because this event fires before
                // health is reduced, so getHealth reports the post-hit value.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        Player shooter = (Player) arrow.getShooter();
                        // At most one decimal is kept and trailing zeros are dropped: 15.0 becomes
                        // "15" and 13.46 becomes "13.5".
                        DecimalFormat dc = new DecimalFormat("#.#");
                        String vida = dc.format(p.getHealth());

                        String golpe = SendManager.getMessage("messages.onHit", shooter, false, BowHP.getPlugin(BowHP.class), p.getName(), vida, "❤");
                        // The prefixed variant is used only for chat, and the plain one for the
                        // action bar and title.
                        String golpePrefix = SendManager.getMessage("messages.onHit", shooter, true, BowHP.getPlugin(BowHP.class), p.getName(), vida, "❤");

                        // Matched case-insensitively; any value other than the three listed sends
                        // nothing.
                        if (pl.getConfig().getString("config.message.type").equalsIgnoreCase("CHAT")) {
                            shooter.sendMessage(golpePrefix);
                        }
                        else if (pl.getConfig().getString("config.message.type").equalsIgnoreCase("ACTIONBAR")) {
                            Mensaje.sendActionBar(shooter, golpe);
                        }
                        else if (pl.getConfig().getString("config.message.type").equalsIgnoreCase("TITLE")) {
                            Mensaje.sendTitle(shooter, golpe, 20, 20, 20);
                        }
                    }
                }.runTaskLater(this.pl, 2L);
            }
        }
    }
}
