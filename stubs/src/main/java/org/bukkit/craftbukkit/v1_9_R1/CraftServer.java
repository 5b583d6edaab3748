// Server stand-in (CraftBukkit): loads a plug-in jar as the server does and plays
// its players from a console, one action a line. Everything a player is shown is printed.
package org.bukkit.craftbukkit.v1_9_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Unlike CraftBukkit's CraftServer, which implements Server, this class is only static helpers and
 * a console loop.
 */
public class CraftServer {
    public static final List<String> shown = new ArrayList<>();
    private static JavaPlugin plugin;
    private static final CommandSender console = new CommandSender("CONSOLE") {
        @Override
        public boolean isOp() {
            return true;
        }
    };

    public static void show(String line) {
        System.out.println(line);
        shown.add(line);
    }

    /** A join, quit or death message is broadcast unless a handler emptied it. */
    public static void broadcast(String message) {
        if (message != null && !message.isEmpty()) {
            Bukkit.broadcastMessage(message);
        }
    }

    /** Starts a fresh server and enables the plug-in of that jar (or classes folder). */
    public static void load(File jar) throws Exception {
        shown.clear();
        Bukkit.players.clear();
        Bukkit.ops.clear();
        PermissionsEx.prefixes.clear();
        Bukkit.pluginManager = new PluginManager();
        Bukkit.scheduler = new BukkitScheduler();
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
        plugin.init(description, loader);
        plugin.onEnable();
    }

    public static void stop() {
        if (plugin != null) {
            plugin.onDisable();
            plugin = null;
        }
    }

    /** Sends a command of plugin.yml to its executor; a false return sends the usage. */
    public static void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        // Only the loaded plug-in's commands are found, by name and without aliases; CraftServer
        // also looks up aliases and the server's own commands.
        Command command = plugin == null ? null : plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        CommandExecutor executor = command.getExecutor();
        // A command with no executor gets the usage here; Bukkit would call the plug-in's own
        // onCommand.
        if (executor == null || !executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            for (String line : command.getUsage().replace("<command>", words[0]).split("\n")) {
                sender.sendMessage(line);
            }
        }
    }

    /** Does one console action, as the server would for that player. */
    public static void run(String line) {
        // Only leading blanks are dropped, so a prefix may end with a space.
        String[] words = line.replaceFirst("^\\s+", "").split(" ", 3);
        String action = words[0];
        String name = words.length > 1 ? words[1] : "";
        String rest = words.length > 2 ? words[2] : "";
        Player player = Bukkit.players.get(name);
        PluginManager events = Bukkit.getPluginManager();
        if (player == null && !Arrays.asList("stop", "tick", "join", "op", "prefix", "console").contains(action)) {
            show(name + " is not online");
            return;
        }
        switch (action) {
            case "stop":
                stop();
                break;
            case "tick":
                Bukkit.getScheduler().tick(Integer.parseInt(name));
                break;
            case "join":
                player = new CraftPlayer(name, Bukkit.world.getSpawnLocation());
                Bukkit.players.put(name, player);
                PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + name + " joined the game");
                events.callEvent(join);
                broadcast(join.getJoinMessage());
                break;
            case "op":
                Bukkit.ops.add(name.toLowerCase());
                break;
            case "prefix":
                PermissionsEx.getUser(name).setPrefix(rest);
                break;
            case "quit":
                PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + name + " left the game");
                events.callEvent(quit);
                Bukkit.players.remove(name);
                broadcast(quit.getQuitMessage());
                break;
            case "chat":
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
                events.callEvent(chat);
                // This line runs even when a handler cancelled the event, and it formats with the
                // plain name; Bukkit drops a cancelled chat and formats with the display name.
                Bukkit.broadcastMessage(String.format(chat.getFormat(), name, chat.getMessage()));
                break;
            case "cmd":
                dispatchCommand(player, rest);
                break;
            case "console":
                dispatchCommand(console, name + " " + rest);
                break;
            case "use":
                player.inventory.held = Integer.parseInt(rest);
                events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.inventory.getItem(player.inventory.held)));
                break;
            case "click":
                // With no menu open, the click is in the player's own inventory.
                Inventory clicked = player.menu == null ? player.inventory : player.menu;
                int slot = Integer.parseInt(rest);
                InventoryClickEvent click = new InventoryClickEvent(player, clicked, clicked.getItem(slot));
                events.callEvent(click);
                if (!click.isCancelled()) {
                    clicked.setItem(slot, null);
                }
                show(name + " click " + slot + ": " + (click.isCancelled() ? "cancelled" : "item taken"));
                break;
            case "hit":
                String[] target = rest.split(" ");
                Bukkit.players.get(target[0]).damage(Double.parseDouble(target[1]), player);
                break;
            case "move":
                player.location = player.location.atY(Double.parseDouble(rest));
                events.callEvent(new PlayerMoveEvent(player));
                break;
            case "drop":
            case "break":
            case "place":
            case "hunger":
                Event event = action.equals("drop") ? new PlayerDropItemEvent(player) : action.equals("break") ? new BlockBreakEvent()
                        : action.equals("place") ? new BlockPlaceEvent() : new FoodLevelChangeEvent(19);
                events.callEvent(event);
                if (!event.isCancelled() && event instanceof PlayerDropItemEvent) {
                    player.inventory.setItem(player.inventory.held, null);
                }
                show(name + " " + action + ": " + (event.isCancelled() ? "cancelled" : "done")
                        + (event instanceof FoodLevelChangeEvent ? ", food " + ((FoodLevelChangeEvent) event).getFoodLevel() : ""));
                break;
            case "show":
                show(name + ": health " + player.health + ", " + player.gameMode + ", at " + player.location + ", tab-list name " + player.listName);
                show(name + " inventory: " + player.inventory);
                show(name + " sidebar: " + player.scoreboard);
                break;
            default:
                show("unknown action " + action);
        }
    }

    /** Loads the jar named on the command line, then reads one action a line until 'stop'. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; plugin != null && (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                run(line);
            } catch (RuntimeException exception) {
                show("error: " + exception);
            }
        }
        stop();
        System.exit(0);
    }
}
