/*
 * Adds a client-only /loadoutconfig command that reloads the config from disk and prints each
 * slot's bind in chat.
 */
package com.belvetra;

import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class LoadoutConfigCommand {

    // /loadoutconfig re-reads the config file and lists the binds in chat; it never reaches the server.
    public static void init() {
        ClientSendMessageEvents.ALLOW_COMMAND.register(command -> {
            // Only the exact text without the slash matches; every other command returns true and
            // goes on as usual.
            if (!command.equals("loadoutconfig")) return true;
            // Stores the reload in the shared CONFIG, so later readers get the new binds.
            LoadoutConfig cfg = LoadoutConfigManager.CONFIG = LoadoutConfigManager.load();
            StringBuilder binds = new StringBuilder("Loadout binds:");
            for (int i = 0; i < cfg.slotBindType.length; i++) {
                binds.append(' ').append(i + 1).append('=').append(BelveTraHandler.bindDisplayName(cfg, i));
            }
            Minecraft.getInstance().gui.getChat().addMessage(Component.literal(binds.toString()));
            return false;
        });
    }
}
