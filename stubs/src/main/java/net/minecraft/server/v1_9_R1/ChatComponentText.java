// Server stand-in: ChatComponentText: plain text sent to the client.
package net.minecraft.server.v1_9_R1;

public class ChatComponentText {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
