/*
 * Executes the bowhp command for players only. It first checks a permission node read from the
 * config. With no arguments it lists the commands, "reload" reloads the config, and "about" prints
 * fixed plugin details. Localized messages are fetched by key from the language library and split
 * on newlines, and each line is sent as its own chat message.
 */
package es.alsarix.plugins.cmd;

import es.alsarix.plugins.BowHP;
import es.minetsii.languages.utils.SendManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Comando implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Non-player senders get no reply, and returning true stops Bukkit from printing the usage
        // text.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("bowhp")) {

            // Read on every call, so after a reload the new node applies without a restart.
            String permUse = BowHP.pl.getConfig().getString("config.custom-permissions.useCmd");
            if (!p.hasPermission(permUse)) {
                String[] sinPermiso = SendManager.getMessage("messages.noPermission", p, false, BowHP.getPlugin(BowHP.class)).split("\\n");
                p.sendMessage(sinPermiso);
                return true;
            }

            if (args.length == 0) {
                String[] comandos = SendManager.getMessage("messages.commands", p, false, BowHP.getPlugin(BowHP.class)).split("\\n");
                p.sendMessage(comandos);
                return true;
            }
            else if (args[0].equalsIgnoreCase("reload")) {
                // Reloads the config from disk and then writes it straight back out.
                BowHP.pl.reloadConfig();
                BowHP.pl.saveConfig();

                String[] reload = SendManager.getMessage("messages.reload", p, false, BowHP.getPlugin(BowHP.class)).split("\\n");
                p.sendMessage(reload);
            }
            else if (args[0].equalsIgnoreCase("about")) {
                p.sendMessage("§7§m-=-=-=-=--=-=-=-=--=-=-=-=-");
                p.sendMessage("§8Plugin: §bBowHP+");
                p.sendMessage("§8Version: §bv1.2");
                p.sendMessage("§8Author: §bExampleDev");
                p.sendMessage("§8Compiled: §bJava SE 1.8");
                p.sendMessage("§7§m-=-=-=-=--=-=-=-=--=-=-=-=-");
            }
        }
        // Unknown subcommands fall through to here silently.
        return true;
    }
}
