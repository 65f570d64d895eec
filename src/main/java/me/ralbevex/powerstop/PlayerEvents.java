/*
 * Intercepts players' /stop and /restart commands before the server runs them and turns each into
 * a queued countdown instead of an immediate shutdown, while the -c or -cancel forms withdraw a
 * queued one. Only players holding bukkit.command.stop are intercepted; commands from anyone else
 * pass through unchanged.
 */
package me.ralbevex.powerstop;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerEvents implements Listener {

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        Player player = e.getPlayer();
        String message = e.getMessage();

        // Only exact matches count, ignoring case, so "/stop now" is not caught here.
        if (message.equalsIgnoreCase("/stop") || message.equalsIgnoreCase("/restart")) {
            String cmdName = "stoop";

            if (message.equalsIgnoreCase("/stop")) cmdName = "stop";
            else if (message.equalsIgnoreCase("/restart")) cmdName = "restart";

            if (player.hasPermission("bukkit.command.stop")) {
                // Cancelling the event keeps the server's own stop or restart command from
                // running.
                e.setCancelled(true);
                // Only one countdown may be pending, so a second request just gets a notice.
                if (RestartManager.getInstance().isRequested()) Chat.msg(player, Chat.grabCKey("messages.alreadyqueued"), true);
                else {
                    RestartManager.getInstance().queue(cmdName.equals("restart"));
                    // The %cmd% placeholder becomes "stop" or "restart".
                    Chat.msg(player, Chat.grabCKey("messages.queued").replace("%cmd%", cmdName), true);
                }
            }
        }

        if (message.equalsIgnoreCase("/stop -c") ||
                message.equalsIgnoreCase("/restart -c") ||
                message.equalsIgnoreCase("/stop -cancel") ||
                message.equalsIgnoreCase("/restart -cancel")) {

            if (player.hasPermission("bukkit.command.stop")) {
                e.setCancelled(true);
                // RestartManager.cancel broadcasts the cancellation to all players itself.
                if (!RestartManager.getInstance().isRequested()) Chat.msg(player, Chat.grabCKey("messages.notqueued"), true);
                else RestartManager.getInstance().cancel();
            }
        }
    }
}
