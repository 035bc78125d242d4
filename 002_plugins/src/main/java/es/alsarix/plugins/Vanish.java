/*
 * Starts the vanish plugin and ties its pieces together: the language library, the config
 * defaults, both command names, the join/quit and language listeners, and the shared vanish list
 * held by one VanishManager.
 */
package es.alsarix.plugins;

import es.alsarix.plugins.commands.CMDS;
import es.alsarix.plugins.eventos.Lenguaje;
import es.alsarix.plugins.eventos.onJoin;
import es.alsarix.plugins.manager.VanishManager;
import es.minetsii.languages.utils.LanguageUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Vanish extends JavaPlugin {

    private final VanishManager vm = new VanishManager(this);

    public static Vanish pl; // Clase Instancia

    public void onEnable() {
        LanguageUtils.loadPlugin(this);
        // Must be set before any command runs, since CMDS reaches the config and the vanish list
        // only through getInstance().
        pl = this; // Instancia

        getConfig();
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        getCommand("vanish").setExecutor(new CMDS());
        getCommand("v").setExecutor(new CMDS());

        Eventos();

        vm.init();
    }


    public void onDisable() {
        // Reveals every still-vanished player to everyone online so nobody stays hidden once the
        // plugin stops.
        for (Player p : vm.getVanished()) {
            for (Player online : Bukkit.getOnlinePlayers()) online.showPlayer(p);
        }
    }

    public void Eventos() {
        final PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new onJoin(this), this);
        pm.registerEvents(new Lenguaje(this), this);
    }

    public VanishManager getVanishManager() {
        return vm;
    }

    public static Vanish getInstance() {
        return pl;
    }
}
