// Server stand-in: CommandSender: who runs a command and is sent messages.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;

public abstract class CommandSender {
    private final String name;

    protected CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return Bukkit.ops.contains(name.toLowerCase());
    }

    public void sendMessage(String message) {
        CraftServer.show(name + " > " + message);
    }
}
