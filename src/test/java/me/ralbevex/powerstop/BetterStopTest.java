package me.ralbevex.powerstop;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import standin.StandInServer;

public class BetterStopTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * Text after = is the comma-separated permission list, so admin may stop and guest holds no
     * such permission.
     */
    private final StandInServer server = new StandInServer("admin=bukkit.command.stop", "guest");
    /**
     * These lists fill as messages arrive, so the tests read them live.
     */
    private final List<String> admin = server.sent.get("admin");
    private final List<String> guest = server.sent.get("guest");

    @Before
    public void enable() throws Exception {
        // enable reads config.yml from the folder named by plugin.yml's name, so this countdown
        // only applies if that name is BetterStop.
        Files.write(plugins.newFolder("BetterStop").toPath().resolve("config.yml"), "countdown: 2".getBytes());
        server.enable(plugins.getRoot());
    }

    @After
    public void clearPendingShutdown() {
        if (RestartManager.getInstance().isRequested()) RestartManager.getInstance().cancel();
    }

    private boolean cancelled(String player, String command) throws Exception {
        return server.command(player, command).isCancelled();
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    private static String msg(String text) {
        return "§c[BetterStop] " + text;
    }

    @Test
    public void permittedStopQueuesCountdownThenShutsDown() throws Exception {
        assertTrue(cancelled("admin", "/Restart"));
        assertEquals(asList(msg("§aThe server will restart soon.")), admin);
        // Nothing reaches the guest in 59 ticks; by tick 100 all three lines have arrived and the
        // server has restarted.
        ticks(59);
        assertTrue(guest.isEmpty());
        ticks(41);
        assertTrue(server.restarted);
        assertEquals(asList(msg("§eStopping in 2..."), msg("§eStopping in 1..."), msg("§cStopping now!")), guest);
    }

    @Test
    public void secondRequestWhilePendingIsRefused() throws Exception {
        cancelled("admin", "/stop");
        assertTrue(cancelled("admin", "/RESTART"));
        ticks(60);
        assertEquals(msg("§cAlready queued."), admin.get(1));
        assertEquals(asList(msg("§eStopping in 2...")), guest);
        ticks(40);
        assertTrue(server.stopped && !server.restarted);
    }

    @Test
    public void onlyTheFlagsCancelAPendingCountdown() throws Exception {
        assertTrue(cancelled("admin", "/stop -c"));
        assertEquals(asList(msg("§cNothing queued.")), admin);
        assertFalse(cancelled("admin", "/stop now"));
        cancelled("admin", "/stop");
        ticks(60);
        assertTrue(cancelled("admin", "/restart -CANCEL"));
        ticks(100);
        assertFalse(server.stopped);
        assertEquals(asList(msg("§eStopping in 2..."), msg("§aCanceled.")), guest);
    }

    @Test
    public void playerWithoutPermissionPassesThrough() throws Exception {
        // The || skips the second command if the first is cancelled; both run here, since the
        // expected result is false.
        assertFalse(cancelled("guest", "/stop") || cancelled("guest", "/stop -c"));
        ticks(100);
        assertTrue(guest.isEmpty() && admin.isEmpty());
    }
}
