// Server stand-in: AsyncPlayerChatEvent; the server broadcasts String.format(format, name, message) afterwards.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
    private String message;
    private String format = "<%1$s> %2$s";

    public AsyncPlayerChatEvent(Player who, String message) {
        super(who);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Unchecked; Bukkit throws on a format it cannot apply.
     */
    public void setFormat(String format) {
        this.format = format;
    }
}
