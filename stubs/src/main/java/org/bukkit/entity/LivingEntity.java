// Server stand-in: LivingEntity: what a death event's entity is; in this stand-in only players live and die.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public abstract class LivingEntity extends CommandSender {
    protected LivingEntity(String name) {
        super(name);
    }

    public abstract Player getKiller();
}
