/*
 * Holds the single mutable list of vanished players that the command and listeners edit directly
 * through getVanished(); init empties it at enable.
 */
package es.alsarix.plugins.manager;

import es.alsarix.plugins.Vanish;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class VanishManager {

    private Vanish pl;
    private final ArrayList<Player> vanished;

    public VanishManager(Vanish main) {
        this.pl = main;
        this.vanished = new ArrayList<>();
    }

    public void init() {
        this.vanished.clear();
    }

    public ArrayList<Player> getVanished() {
        return vanished;
    }

}
