// Stand-in for Bukkit's Player: a player of the stand-in server that prints all it is sent.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;

public class Player implements Entity, CommandSender, ProjectileSource {

    private final String name;
    private final Collection<String> permissions;
    private final Set<String> hidden = new HashSet<>();
    private double health = 20;

    public Player(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only listed permissions count here; Bukkit also grants plugin.yml defaults and op
        // permissions.
        return permissions.contains(permission);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public void sendMessage(String message) {
        // Prints "[name] message" to standard output instead of sending chat.
        System.out.println("[" + name + "] " + message);
    }

    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // Ignores the fade timings.
        sendMessage("title: " + title + " | " + subtitle);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            Player.this.sendMessage(type.name().toLowerCase().replace('_', ' ') + ": " + BaseComponent.toLegacyText(components));
        }
    }

    public void hidePlayer(Player player) {
        if (player != this && hidden.add(player.getName())) {
            sendMessage("no longer sees " + player.getName());
        }
    }

    public void showPlayer(Player player) {
        if (hidden.remove(player.getName())) {
            sendMessage("sees " + player.getName() + " again");
        }
    }
}
