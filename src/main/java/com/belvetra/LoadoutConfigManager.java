/*
 * Keeps the loadout settings as JSON in belvetra.json under the config folder. CONFIG is loaded
 * once at class init; load just returns a new object and save writes CONFIG.
 */
package com.belvetra;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class LoadoutConfigManager {

    private static final Gson GSON = new Gson();

    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("belvetra.json");

    public static LoadoutConfig CONFIG = load();

    // A missing or unreadable file gives the defaults; fields the file leaves out keep theirs.
    public static LoadoutConfig load() {
        try {
            LoadoutConfig cfg = GSON.fromJson(Files.readString(FILE), LoadoutConfig.class);
            // Gson gives null for a blank file, so that case also gets the defaults.
            return cfg != null ? cfg : new LoadoutConfig();
        } catch (Exception e) {
            return new LoadoutConfig();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(CONFIG));
        } catch (IOException e) {
            // A failed write is only printed; the in-memory CONFIG is left as is.
            e.printStackTrace();
        }
    }
}
