// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * Ignores plugin and returns no task, unlike Bukkit's.
     */
    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().runTaskLater(this, delay);
    }
}
