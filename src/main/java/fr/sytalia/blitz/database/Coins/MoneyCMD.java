/*
 * Runs the money command: with no arguments a player is told their stored coins, and operators can
 * add coins to or take coins from an online player through MySQLCoins, with both sides told using
 * texts from the plug-in config.
 */
package fr.sytalia.blitz.database.Coins;

import fr.sytalia.blitz.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /money, and /money add|give and /money remove|delete <player> <amount>.
 */
public class MoneyCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Players and the console can run this, as /perms; the console has no coins of its own.
        if (command.getName().equalsIgnoreCase("money")) {
            // A console sender gets false here, so only the usage shows; %coins% is the whole
            // number getCoins returns.
            if (args.length == 0) {
                if (!(sender instanceof Player)) return false;
                sender.sendMessage(message("messages.money").replaceAll("%coins%", String.valueOf(MySQLCoins.getCoins((Player) sender))));
                return true;
            }
            // The operator check comes before any argument is read, so /money give Bob 100 from a
            // non-operator changes nothing.
            if (!sender.isOp()) {
                sender.sendMessage("§cVous n'avez pas accèss à cette commande.");
                return true;
            }
        }
        // give and add share one branch, as do delete and remove; action keeps only add or remove,
        // so the config keys become messages.moneyaddplayer, messages.moneyremovetarget and so on.
        boolean add = args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("give");
        if (add || args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("delete")) {
            String action = add ? "add" : "remove";
            if (args.length == 1 || args.length == 2) sender.sendMessage("§b/money " + action + " <player> <amount>");
            if (args.length == 3) {
                // Only an online player is found; any other name gets messages.playernoconect with
                // %offline% set to that name.
                Player target = Bukkit.getPlayer(args[1]);
                if (target != null) {
                    if (add) {
                        MySQLCoins.addCoins(target, Double.parseDouble(args[2]));
                    } else {
                        MySQLCoins.removeCoins(target, Double.parseDouble(args[2]));
                    }
                    // %amount% gets the amount as typed, not the parsed number.
                    sender.sendMessage(message("messages.money" + action + "player").replaceAll("%amount%", args[2]).replaceAll("%target%", args[1]));
                    target.sendMessage(message("messages.money" + action + "target").replaceAll("%amount%", args[2]));
                    return true;
                } else {
                    sender.sendMessage(message("messages.playernoconect").replaceAll("%offline%", args[1]));
                }
            }
        }
        // As in /perms, Bukkit then shows the usage from plugin.yml.
        return false;
    }

    /**
     * Every &, not only those before a colour code, becomes §.
     */
    private static String message(String path) {
        return Main.getInstace().getConfig().getString(path).replaceAll("&", "§");
    }
}
