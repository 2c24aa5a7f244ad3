// Stand-in for Minecraft's player: its open container and its connection to the server.
package net.minecraft.client.player;

import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class LocalPlayer {
    public AbstractContainerMenu containerMenu;
    public final Connection connection = new Connection();

    public static class Connection {
        public void sendCommand(String command) {
            if (ClientSendMessageEvents.ALLOW_COMMAND.listeners.stream().allMatch(l -> l.allowSendCommand(command)))
                System.out.println("[server] /" + command);
        }
    }
}
