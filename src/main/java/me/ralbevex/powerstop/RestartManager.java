/*
 * Holds the single pending stop or restart request and drives its countdown with a repeating
 * scheduler task. queue sets the requested flag and starts the task, cancel clears the flag and
 * stops the task, and isRequested lets PlayerEvents refuse a second request.
 */
package me.ralbevex.powerstop;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

public class RestartManager {

    /**
     * The default of 10 is replaced in setup() by the config value "countdown".
     */
    private int countdown = 10;
    private boolean requested = false;
    private static RestartManager instance = new RestartManager();

    private BukkitTask warningTask;

    public void setup() {
        countdown = Core.getInstance().getConfig().getInt("countdown");
    }

    public void queue(boolean restart) {
        requested = true;
        // Starts after 3 seconds, then ticks once per second
        warningTask = Bukkit.getScheduler().runTaskTimer(Core.getInstance(), new Runnable() {
            // With countdown 3, the task broadcasts 3, 2 and 1 at ticks 60, 80 and 100, then
            // finishes at tick 120.
            int count = 0;
            @Override
            public void run() {
                if (count < countdown) {
                    Chat.bcMessage(Core.getInstance().getConfig().getString("messages.countdown").replaceAll("%countdown%", "" + (countdown - count)));
                    count++;
                } else {
                    Chat.bcMessage(Core.getInstance().getConfig().getString("messages.finish"));
                    // The timer is stopped before shutting down so that it cannot fire again.
                    warningTask.cancel();
                    if (restart) Bukkit.spigot().restart();
                    else Bukkit.getServer().shutdown();
                }
            }
        }, 60L, 20L);
    }

    public void cancel() {
        Chat.bcMessage(Core.getInstance().getConfig().getString("messages.canceled"));
        // Clearing the flag allows a new request to be queued.
        requested = false;
        warningTask.cancel();
    }

    public boolean isRequested() {
        return requested;
    }

    public static RestartManager getInstance() {
        return instance;
    }
}
