package es.alsarix.plugins;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Starts the stand-in server on this module's classes, as the start command does, and types console lines.
 */
public class VanishTest {

    private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void iniciar() throws Exception {
        System.setOut(new PrintStream(salida, true, "UTF-8"));
        server = new Server("target/classes");
        consola("join alex vanish.use", "join sam", "join mod vanish.bypass");
    }

    private String consola(String... lineas) throws Exception {
        salida.reset();
        for (String linea : lineas) {
            server.console(linea);
        }
        return salida.toString("UTF-8");
    }

    @Test
    public void vanish() throws Exception {
        // /v does the same as /vanish, and each call toggles; mod, holding the bypass, keeps
        // seeing alex.
        assertEquals("[alex] §aYou are now vanished.\n"
                + "[alex] title: §aVanished | §7Nobody can see you\n"
                + "[sam] no longer sees alex\n", consola("alex /vanish"));
        assertEquals("[alex] §cYou are visible again.\n"
                + "[alex] title: §cVisible | §7Everybody can see you\n"
                + "[sam] sees alex again\n", consola("alex /v"));
        assertEquals("[sam] §cYou do not have permission.\n", consola("sam /vanish"));
    }

    @Test
    public void entrar() throws Exception {
        consola("alex /v");
        // A player who joins after alex has vanished has alex hidden unless they hold
        // vanish.bypass.
        assertEquals("[neo] no longer sees alex\n", consola("join neo", "join op vanish.bypass"));
    }

    @Test
    public void salir() throws Exception {
        consola("alex /v", "join ana vanish.use", "ana /v");
        // Quitting and kicking both end the vanish and show the player to those who had them
        // hidden.
        assertEquals("[sam] sees alex again\n[ana] sees alex again\n[sam] sees ana again\n", consola("quit alex", "kick ana"));
        // Players who rejoin come back visible.
        assertEquals("", consola("join alex vanish.use", "join ana vanish.use", "join neo"));
    }

    @Test
    public void idiomas() throws Exception {
        // langs drops every plugin's messages, so the translated reply shows that the plugin
        // registers them again.
        assertEquals("[sam] §cYou do not have permission.\n", consola("langs", "sam /v"));
    }
}
