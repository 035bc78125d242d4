// Stand-in for a Minecraft server: loads plugin jars, then plays the console lines from standard input.
package org.bukkit;

import es.minetsii.languages.utils.LanguageUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    public static void main(String[] args) throws Exception {
        Server server = new Server(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            if (!line.trim().isEmpty()) {
                server.console(line);
            }
        }
        server.stop();
    }

    /** Loads each jar with a class loader of its own and enables the main class that its plugin.yml names. */
    public Server(String... jars) throws Exception {
        Bukkit.server = this;
        for (String jar : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
            plugins.add((JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance());
        }
        // Plugins are enabled in jar order, ignoring plugin.yml dependencies.
        for (JavaPlugin plugin : plugins) {
            plugin.onEnable();
        }
    }

    public void console(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "join":
                Player player = new Player(w[1], Arrays.asList(w).subList(2, w.length));
                players.put(w[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "quit":
            case "kick":
                // Unlike a real server, the player leaves the online list before its event, and a
                // kick fires no PlayerQuitEvent after it.
                player = players.remove(w[1]);
                pluginManager.callEvent(w[0].equals("quit") ? new PlayerQuitEvent(player) : new PlayerKickEvent(player));
                break;
            case "shoot":
                Player shooter = players.get(w[1]);
                Player target = players.get(w[2]);
                // Health is set before the damage event, whereas Bukkit fires the event before
                // applying the damage.
                target.setHealth(Double.parseDouble(w[3]));
                pluginManager.callEvent(new EntityDamageByEntityEvent((Arrow) () -> shooter, target));
                break;
            case "tick":
                for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                    tick++;
                    for (Runnable task : new ArrayList<>(tasks.keySet())) {
                        if (tasks.get(task) <= tick) {
                            tasks.remove(task);
                            task.run();
                        }
                    }
                }
                break;
            case "langs":
                LanguageUtils.reload();
                break;
            default:
                // NAME /COMMAND [ARGS ...]
                String label = w[1].substring(1);
                for (JavaPlugin plugin : plugins) {
                    PluginCommand command = plugin.getCommand(label);
                    if (command != null) {
                        // Runs every plugin holding the label, with no plugin.yml permission
                        // check, and drops the result, where Bukkit sends the usage text on false.
                        command.execute(players.get(w[0]), label, Arrays.copyOfRange(w, 2, w.length));
                    }
                }
        }
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void runTaskLater(Runnable task, long delay) {
        tasks.put(task, tick + delay);
    }
}
