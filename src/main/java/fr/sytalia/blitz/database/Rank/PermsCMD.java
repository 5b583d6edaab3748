/*
 * Handles /perms. An op sender adds or removes one permission on an online player through the
 * shared Rank, with give and delete accepted as aliases of add and remove. Replies come from the
 * messages.* config keys, with & turned into § colour codes and %perm%, %target% or %offline%
 * filled in. Only the denial, the empty-argument usage and a successful change return true.
 */
package fr.sytalia.blitz.database.Rank;

import fr.sytalia.blitz.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PermsCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Players and the console can run this.
        if (command.getName().equalsIgnoreCase("perms")) {
            // The op and empty-argument checks sit inside the name test, so they apply only when
            // the command's name is perms.
            if (!sender.isOp()) {
                sender.sendMessage("§cVous n'avez pas accèss à cette commande.");
                return true;
            }
            if(args.length == 0) {
                sender.sendMessage("§b/perms add <player> <permission>");
                sender.sendMessage("§b/perms remove <player> <permission>");
                return true;
            }
        }
        if(args.length >= 1) {
            if(args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("give")) {
                // With one or two arguments only the usage line is sent, and the method then falls
                // through to return false.
                if(args.length == 1 || args.length == 2) sender.sendMessage("§b/perms add <player> <permission>");
                if(args.length == 3) {
                    // Bukkit.getPlayer looks up an online player by name and can match on a name
                    // prefix. The replies still use args[1] exactly as typed.
                    Player target = Bukkit.getPlayer(args[1]);
                    if(target != null) {
                        Main.getInstace().rank.addPermission(target, args[2]);
                        // getString returns null when the key is absent, and this line then
                        // throws. replaceAll reads $ and \ in its replacement specially, so those
                        // characters in args[1] or args[2] are not copied literally.
                        sender.sendMessage(Main.getInstace().getConfig().getString("messages.permsaddplayer").replaceAll("&", "§").replaceAll("%perm%", args[2]).replaceAll("%target%", args[1]));
                        target.sendMessage(Main.getInstace().getConfig().getString("messages.permsaddtarget").replaceAll("&", "§").replaceAll("%perm%", args[2]));
                        return true;
                    } else {
                        // After the offline reply the method still returns false.
                        sender.sendMessage(Main.getInstace().getConfig().getString("messages.playernoconect").replaceAll("&", "§").replaceAll("%offline%", args[1]));
                    }
                }
            }
            if(args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("delete")) {
                if(args.length == 1 || args.length == 2) sender.sendMessage("§b/perms remove <player> <permission>");
                if(args.length == 3) {
                    Player target = Bukkit.getPlayer(args[1]);
                    if(target != null) {
                        Main.getInstace().rank.removePermission(target, args[2]);
                        sender.sendMessage(Main.getInstace().getConfig().getString("messages.permsremoveplayer").replaceAll("&", "§").replaceAll("%perm%", args[2]).replaceAll("%target%", args[1]));
                        target.sendMessage(Main.getInstace().getConfig().getString("messages.permsremovetarget").replaceAll("&", "§").replaceAll("%perm%", args[2]));
                        return true;
                    } else {
                        sender.sendMessage(Main.getInstace().getConfig().getString("messages.playernoconect").replaceAll("&", "§").replaceAll("%offline%", args[1]));
                    }
                }
            }
        }
        // Every other path returns false, so Bukkit also shows the usage from plugin.yml.
        return false;
    }
}
