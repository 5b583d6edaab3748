// Server stand-in: PacketPlayInClientCommand: a command from the client.
package net.minecraft.server.v1_9_R1;

public class PacketPlayInClientCommand {
    final EnumClientCommand command;

    public PacketPlayInClientCommand(EnumClientCommand command) {
        this.command = command;
    }

    public enum EnumClientCommand { PERFORM_RESPAWN }
}
