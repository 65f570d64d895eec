// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    Logger getLogger();

    Collection<? extends Player> getOnlinePlayers();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    void shutdown();

    Spigot spigot();

    class Spigot {

        /**
         * Does nothing here; Spigot's API class throws UnsupportedOperationException instead.
         */
        public void restart() {}
    }
}
