// Stand-in for a Minecraft server running Bukkit: loads the plug-in, runs players' commands and its tasks.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {

    private final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, List<String>> sent = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private JavaPlugin plugin;
    private long tick;
    public boolean stopped, restarted;

    public StandInServer(String... players) {
        for (String player : players) {
            String[] parts = (player + "=").split("=", 2);
            List<String> permissions = Arrays.asList(parts[1].split("[,=]"));
            List<String> messages = new ArrayList<>();
            sent.put(parts[0], messages);
            this.players.put(parts[0], new Player() {
                public void sendMessage(String message) {
                    System.out.println("[to " + parts[0] + "] " + message);
                    messages.add(message);
                }

                public boolean hasPermission(String name) {
                    return permissions.contains(name);
                }
            });
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args);
        server.enable(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (!server.stopped) {
            Thread.sleep(50);
            while (in.ready()) {
                String[] parts = in.readLine().split(" ", 2);
                if (parts.length == 2) server.command(parts[0], parts[1]);
            }
            server.tick();
        }
    }

    public void enable(File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, description.get("name")));
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    public PlayerCommandPreprocessEvent command(String name, String message) throws Exception {
        if (!players.containsKey(name)) return null;
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(players.get(name), message);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers are found only among public methods, by reflection on each command;
                // Bukkit also registers non-public @EventHandler methods.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
        // An uncancelled command is only logged here; a real server goes on to run it.
        if (!event.isCancelled()) getLogger().info(name + " issued server command: " + message);
        return event;
    }

    public void tick() {
        tick++;
        new ArrayList<>(tasks).forEach(Runnable::run);
    }

    public Logger getLogger() {
        return Logger.getGlobal();
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public void shutdown() {
        plugin.onDisable();
        getLogger().info("Stopping the server");
        stopped = true;
    }

    public Spigot spigot() {
        return new Spigot() {
            // Only records the restart and shuts down; nothing starts again.
            public void restart() {
                restarted = true;
                shutdown();
            }
        };
    }

    /**
     * The plugin argument is ignored, unlike Bukkit, which ties listeners to their plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        long[] next = {tick + delay};
        Runnable timer = () -> {
            if (next[0] <= tick) {
                next[0] += period;
                task.run();
            }
        };
        tasks.add(timer);
        return () -> tasks.remove(timer);
    }
}
