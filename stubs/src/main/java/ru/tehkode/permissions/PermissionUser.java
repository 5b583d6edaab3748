// PermissionsEx stand-in: PermissionUser: one player's prefix.
package ru.tehkode.permissions;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionUser {
    private final String name;

    public PermissionUser(String name) {
        this.name = name;
    }

    public String getPrefix() {
        return PermissionsEx.prefixes.getOrDefault(name, "");
    }

    /**
     * Kept only in memory here, whereas PermissionsEx saves a prefix to its permissions backend.
     */
    public void setPrefix(String prefix) {
        PermissionsEx.prefixes.put(name, prefix);
    }
}
