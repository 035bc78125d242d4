/*
 * Bukkit plugin entry point. On enable it registers with the language library, publishes itself in
 * the static field, writes the default config and registers both listeners and the bowhp command.
 * On disable it saves the config.
 */
package es.alsarix.plugins;

import es.alsarix.plugins.cmd.Comando;
import es.alsarix.plugins.eventos.Lenguaje;
import es.alsarix.plugins.eventos.OnHit;
import es.minetsii.languages.utils.LanguageUtils;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BowHP extends JavaPlugin {


    public static BowHP pl;

    public void onEnable() {
        LanguageUtils.loadPlugin(this);

        // Comando and the OnHit hit task read configuration through this field, so it must be set
        // before they can run.
        pl = this;
        getConfig();
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        eventos();

        getCommand("bowhp").setExecutor(new Comando());
    }

    public void onDisable() {
        saveConfig();
    }

    public void eventos() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new OnHit(this), this);
        pm.registerEvents(new Lenguaje(this), this);
    }



}
