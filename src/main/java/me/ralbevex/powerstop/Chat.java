/*
 * Translates '&' colour codes in text and sends it to a single sender, to every online player, or
 * only to players holding a given permission, optionally prefixed with the configured
 * messages.prefix value. Config values are read through the plugin instance held by Core, so these
 * helpers depend on the plugin having been enabled first.
 */
package me.ralbevex.powerstop;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat {

    public static String format(String msg) {
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        return msg;
    }

    public static String getPrefix() {
        // A trailing space is appended so that the prefix and the message text do not run
        // together.
        String pre = Core.getInstance().getConfig().getString("messages.prefix") + " ";
        pre = ChatColor.translateAlternateColorCodes('&', pre);
        return pre;
    }

    public static void msg(CommandSender sender, String msg, Boolean usePrefix) {
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        if (usePrefix) sender.sendMessage(getPrefix() + msg);
        else if (!usePrefix) sender.sendMessage(msg);
    }

    public static void bcMessage(String msg) {
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        for(Player player : Bukkit.getOnlinePlayers()) {
            // Broadcasts always carry the prefix, which is read again from config for each player.
            player.sendMessage(getPrefix() + msg);
        }
    }

    public static void permMessage(String msg, String permission, Boolean usePrefix) {
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        for(Player player : Bukkit.getOnlinePlayers()) {
            if (player.hasPermission(permission)) {
                if (usePrefix) player.sendMessage(getPrefix() + msg);
                else if (!usePrefix) player.sendMessage(msg);
            }
        }
    }

    /**
     * Returns true only for text that Integer.parseInt accepts, such as "42" or "-7"; "3.5", empty
     * text, null or values outside int range all give false.
     */
    public static boolean isNumber(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns the raw config string, without colour translation.
     */
    public static String grabCKey(String sectionKey) {
        return Core.getInstance().getConfig().getString(sectionKey);
    }
}
