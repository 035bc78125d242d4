package es.alsarix.plugins;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the stand-in server on this module's classes, as the start command does, and types console lines.
 */
public class BowHPTest {

    private final Path config = new File("plugins/BowHP/config.yml").toPath();
    private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void limpiar() throws Exception {
        Files.deleteIfExists(config);
    }

    private void iniciar() throws Exception {
        System.setOut(new PrintStream(salida, true, "UTF-8"));
        server = new Server("target/classes");
        // Words after the name are the player's only permissions.
        server.console("join alex bowhp.use");
        server.console("join sam bowhp.info");
    }

    private String consola(String... lineas) throws Exception {
        salida.reset();
        for (String linea : lineas) {
            server.console(linea);
        }
        return salida.toString("UTF-8");
    }

    @Test
    public void comandos() throws Exception {
        iniciar();
        String lista = consola("alex /bowhp");
        assertTrue(lista, lista.contains("[alex] §7/bowhp §8- ") && lista.contains("\n[alex] §7/bowhp reload §8- "));
        assertEquals("[sam] §cYou do not have permission.\n", consola("sam /bowhp"));
        assertTrue(consola("alex /bowhp about").contains("[alex] §8Plugin: §bBowHP+"));
    }

    @Test
    public void flechazo() throws Exception {
        iniciar();
        // Nothing arrives one tick after the shot; the report comes on the second tick, with
        // health 13.25 shown as 13.2.
        assertEquals("", consola("shoot alex sam 13.25", "tick 1"));
        assertEquals("[alex] §8[§bBowHP+§8] §fsam §7has §c13.2 ❤\n", consola("tick 1"));
        // alex lacks getInfo
        assertEquals("", consola("shoot sam alex 5", "tick 2"));
    }

    @Test
    public void recargar() throws Exception {
        iniciar();
        // The file exists here only because the plugin writes its default config during start-up.
        String escrito = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        Files.write(config, escrito.replace("bowhp.info", "bowhp.hit").replace("CHAT", "ACTIONBAR").getBytes(StandardCharsets.UTF_8));
        assertEquals("[alex] §aConfig reloaded.\n", consola("alex /bowhp reload"));
        // sam holds only bowhp.info, so hitting sam is no longer reported.
        assertEquals("", consola("shoot alex sam 7", "tick 2"));
        consola("join ana bowhp.hit");
        assertTrue(consola("shoot alex ana 7", "tick 2").startsWith("[alex] action bar: "));
        server.stop();
        assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains("type: ACTIONBAR"));
    }

    @Test
    public void apagarGuardaConfig() throws Exception {
        Files.createDirectories(config.getParent());
        Files.write(config, "config:\n  message:\n    type: TITLE\n".getBytes(StandardCharsets.UTF_8));
        iniciar();
        // The report becomes a title with an empty subtitle, and health 20 prints without a
        // decimal.
        assertEquals("[alex] title: §fsam §7has §c20 ❤ | \n", consola("shoot alex sam 20", "tick 2"));
        server.stop();
        String guardado = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // The written type survives stopping, and the missing getInfo key is filled in from the
        // defaults.
        assertTrue(guardado, guardado.contains("type: TITLE") && guardado.contains("getInfo: bowhp.info"));
    }

    @Test
    public void idiomas() throws Exception {
        iniciar();
        assertEquals("[sam] §cYou do not have permission.\n", consola("langs", "sam /bowhp"));
    }
}
