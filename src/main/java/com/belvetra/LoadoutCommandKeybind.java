/*
 * At the end of every client tick, sends the loadout command once per press of a key mapping
 * registered in its own category, dropping presses made while no player exists.
 */
package com.belvetra;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class LoadoutCommandKeybind {

    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
        Identifier.fromNamespaceAndPath("belvetra", "general")
    );

    /**
     * The mapping starts unbound (InputConstants.UNKNOWN), so it does nothing until the player
     * assigns a key in the controls menu.
     */
    private static final KeyMapping OPEN_LOADOUT_KEY =
        KeyMappingHelper.registerKeyMapping(
            new KeyMapping(
                "key.belvetra.open_loadout",
                InputConstants.Type.KEYSYM,
                InputConstants.UNKNOWN.getValue(),
                CATEGORY
            )
        );

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the previous tick, not just one.
            while (OPEN_LOADOUT_KEY.consumeClick()) {
                if (client.player != null) {
                    // Runs the "loadout" command (given without the leading '/')
                    client.player.connection.sendCommand("loadout");
                }
            }
        });
    }
}
