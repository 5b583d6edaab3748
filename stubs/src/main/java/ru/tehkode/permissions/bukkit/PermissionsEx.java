// PermissionsEx stand-in: each player's prefix, empty until the console's 'prefix' sets it.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
    public static final Map<String, String> prefixes = new HashMap<>();

    public static PermissionUser getUser(Player player) {
        return getUser(player.getName());
    }

    public static PermissionUser getUser(String name) {
        return new PermissionUser(name);
    }
}
