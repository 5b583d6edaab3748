package fr.sytalia.blitz.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * The plug-in's one JDBC connection, opened at url + host + "/" + database.
 */
public class MySQL {

    private static Connection connection;
    private final String url;
    private final String host;
    private final String database;
    private final String user;
    private final String password;

    public MySQL(String url, String host, String database, String user, String password) {
        this.url = url;
        this.host = host;
        this.database = database;
        this.user = user;
        this.password = password;
    }

    public void connection() {
        try {
            connection = DriverManager.getConnection(this.url + this.host + "/" + this.database, this.user, this.password);
            System.out.println("Connected to MySQL");
        } catch (SQLException exception) {
            System.out.print(exception.getMessage());
            exception.printStackTrace();
        }
    }

    public static Connection getConnection() {
        return connection;
    }

    /**
     * Prepares sql with the values as its parameters, in order.
     */
    public static PreparedStatement prepare(String sql, Object... values) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
        return statement;
    }

    /**
     * Runs an INSERT, UPDATE or DELETE with the values as its parameters.
     */
    public static void update(String sql, Object... values) {
        try (PreparedStatement statement = prepare(sql, values)) {
            statement.executeUpdate();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Whether the query, with the values as its parameters, finds a row.
     */
    public static boolean exists(String sql, Object... values) {
        try (PreparedStatement statement = prepare(sql, values)) {
            return statement.executeQuery().next();
        } catch (SQLException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Called on disable even when onEnable stopped before connecting.
     */
    public static void disconnect() {
        if (connection == null) {
            return;
        }
        try {
            connection.close();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }
}
