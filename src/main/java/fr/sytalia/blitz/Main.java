/*
 * Starts the plugin. It copies the default config, and only when mysql.createtable is true does it
 * store the static instance, build the shared Rank, open the MySQL connection, create the coins
 * and permissions tables, and register four listeners plus the money and perms commands. Other
 * classes reach rank, titles and the config through getInstace, so when the flag is false that
 * call returns null and nothing is wired. onDisable closes the static connection and writes the
 * config back.
 */
package fr.sytalia.blitz;

import fr.sytalia.blitz.Utils.Titles;
import fr.sytalia.blitz.database.Coins.MoneyCMD;
import fr.sytalia.blitz.database.MySQL;
import fr.sytalia.blitz.database.Rank.PermsCMD;
import fr.sytalia.blitz.database.Rank.Rank;
import fr.sytalia.blitz.event.InventoryClick;
import fr.sytalia.blitz.event.KillPlayer;
import fr.sytalia.blitz.event.OtherEvent;
import fr.sytalia.blitz.event.PlayerJoinQuit;

import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public MySQL mySQL;
    public Rank rank;
    /**
     * Assigned in onEnable only after the config gate passes. It is null before then, and stays
     * null when the gate stops start-up.
     */
    private static Main instace;
    public Titles titles = new Titles();

    @Override
    public void onEnable() {
        // saveDefaultConfig writes the bundled config.yml only when no file exists on disk.
        // saveConfig then writes the loaded values back out.
        saveDefaultConfig();
        saveConfig();
        if (!getConfig().getBoolean("mysql.createtable")) {
            System.out.println("You must activate mysql in the file configuration otherwise plugin won't work");
            return;
        }
        instace = this;
        this.rank = new Rank();
        this.mySQL = new MySQL(getConfig().getString("mysql.url"), getConfig().getString("mysql.host"), getConfig().getString("mysql.database"), getConfig().getString("mysql.user"), getConfig().getString("mysql.password"));
        // The connection has to be open before createTableMySQL runs, because that method reads it
        // through the static MySQL.getConnection.
        this.mySQL.connection();
        createTableMySQL();

        Bukkit.getPluginManager().registerEvents(new InventoryClick(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinQuit(), this);
        Bukkit.getPluginManager().registerEvents(new KillPlayer(), this);
        Bukkit.getPluginManager().registerEvents(new OtherEvent(), this);

        // getCommand returns null for a command not declared in plugin.yml, so both money and
        // perms must be listed there.
        getCommand("money").setExecutor(new MoneyCMD());
        getCommand("perms").setExecutor(new PermsCMD());
    }

    @Override
    public void onDisable() {
        MySQL.disconnect();
        this.saveConfig();
    }

    public static Main getInstace() {
        return instace;
    }

    public void createTableMySQL() {
    if (this.getConfig().getBoolean("mysql.createtable")) {
	    try (Statement statement = MySQL.getConnection().createStatement()) {
		    // IF NOT EXISTS lets this run on every start. Rows are keyed only by the
		    // auto-increment id, and player_uuid carries no unique constraint.
		    statement.execute("CREATE TABLE IF NOT EXISTS coins (player_uuid VARCHAR(255), coins INTEGER, id INTEGER NOT NULL AUTO_INCREMENT, PRIMARY KEY (id));");
		    statement.execute("CREATE TABLE IF NOT EXISTS permissions (player_uuid VARCHAR(255), permission VARCHAR(255), id INTEGER NOT NULL AUTO_INCREMENT, PRIMARY KEY (id));");
		    System.out.print("The table coins and permissions was created success");
	    } catch (SQLException exception) {
		    System.out.print(exception.getMessage());
		    exception.printStackTrace();
	    }
	    if (!this.getConfig().getBoolean("mysql.createtable")) {
		    System.out.print("You have disabled created table of the file configuration.");
	    }
    }
}

    /**
     * Builds the spawn point from other.spawnlocations.*. Yaw and pitch are read as double values
     * and narrowed to float. If the named world isn't loaded, Bukkit.getWorld gives null.
     */
    public Location spawnLocationFile() {
        double x = getConfig().getDouble("other.spawnlocations.x");
        double y = getConfig().getDouble("other.spawnlocations.y");
        double z = getConfig().getDouble("other.spawnlocations.z");
        float yaw = (float) getConfig().getDouble("other.spawnlocations.yaw");
        float pitch = (float) getConfig().getDouble("other.spawnlocations.pitch");
        String world = getConfig().getString("other.spawnlocations.world");
        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }
}
