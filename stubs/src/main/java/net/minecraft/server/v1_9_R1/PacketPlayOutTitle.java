// Server stand-in: PacketPlayOutTitle: a title, a subtitle, or the time titles stay.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutTitle {
    final EnumTitleAction action;
    final ChatComponentText text;
    final int stay;

    public PacketPlayOutTitle(EnumTitleAction action, ChatComponentText text) {
        this(action, text, 0);
    }

    /**
     * Keeps only stay; the server's packet also sends fadeIn and fadeOut.
     */
    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this(EnumTitleAction.TIMES, null, stay);
    }

    private PacketPlayOutTitle(EnumTitleAction action, ChatComponentText text, int stay) {
        this.action = action;
        this.text = text;
        this.stay = stay;
    }

    public enum EnumTitleAction { TITLE, SUBTITLE, TIMES }
}
