/*
 * Client entry point: at client startup it runs LoadoutCommandKeybind.init, then
 * LoadoutConfigCommand.init.
 */
package com.belvetra;

import net.fabricmc.api.ClientModInitializer;

public class BelveTraClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        LoadoutCommandKeybind.init();
        LoadoutConfigCommand.init();
    }
}
