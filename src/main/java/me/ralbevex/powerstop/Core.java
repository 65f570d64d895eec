/*
 * Plugin entry point: on enable, it stores itself in a static field so other classes can reach its
 * config, loads the countdown length into RestartManager, registers the command listener and logs
 * a banner.
 */
package me.ralbevex.powerstop;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {

    private static Core instance;

    public void onEnable() {
        // Must be assigned before setup(), because setup() reads config through getInstance().
        instance = this;

        RestartManager.getInstance().setup();

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerEvents(), this);

        Bukkit.getServer().getLogger().info("----------------------------");
        Bukkit.getServer().getLogger().info("BetterStop has been enabled!");
        Bukkit.getServer().getLogger().info("Made by ExampleAuthor.");
        Bukkit.getServer().getLogger().info("----------------------------");
    }

    public void onDisable() {}

    /**
     * Returns null until onEnable has run.
     */
    public static Plugin getInstance() {
        return instance;
    }
}
