package com.belvetra;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

import org.lwjgl.glfw.GLFW;

public class BelveTraHandler {

    // Matches the loadout container screen title, e.g. "(1/4) Loadouts"
    // Group 1 = current page number.
    private static final Pattern LOADOUT_TITLE = Pattern.compile("^\\((\\d+)/\\d+\\) Loadouts$", Pattern.CASE_INSENSITIVE);

    // Milliseconds after a bind fires before the next bind is accepted.
    // Prevents accidental double-fire by ignoring any other bind triggered within
    // this window (e.g. simultaneous key + mouse).
    private static final long CLICK_COOLDOWN_MS = 100L;

    // Maps logical slot index (0–11) to the corresponding inventory slot ID in the loadout screen.
    private static final Map<Integer, Integer> SLOT_MAP = new LinkedHashMap<>();

    static {
        SLOT_MAP.put(0, 14);
        SLOT_MAP.put(1, 15);
        SLOT_MAP.put(2, 16);
        SLOT_MAP.put(3, 23);
        SLOT_MAP.put(4, 24);
        SLOT_MAP.put(5, 25);
        SLOT_MAP.put(6, 32);
        SLOT_MAP.put(7, 33);
        SLOT_MAP.put(8, 34);
        SLOT_MAP.put(9, 41);
        SLOT_MAP.put(10, 42);
        SLOT_MAP.put(11, 43);
    }

    /**
     * Shared by keyboard and mouse binds and set only when a bind actually clicks. Starting at 0
     * lets the first press through.
     */
    private static long lastClick = 0;

    /**
     * Bookmarks a left-clicked, equipable loadout slot as the last-used loadout.
     */
    public static void trackManualClick(Slot hoveredSlot, int button) {
        if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT) return;              // left-click only
        if (hoveredSlot == null) return;
        // Keyed by the menu slot ID, not the logical index, matching what handleSlot stores.
        if (!SLOT_MAP.containsValue(hoveredSlot.index)) return;                    // not a loadout item slot
        if (hoveredSlot.getItem().isEmpty()) return;                    // no loadout item here
        if (!isEquipable(hoveredSlot.getItem())) return;                // not an equippable loadout

        setLastUsedSlot(hoveredSlot.index);
    }

    /** Persist a new "last used" slot and the page it belongs to. */
    private static void setLastUsedSlot(int slotId) {
        config().lastUsedSlotId = slotId;
        // The page is stored so the highlight appears only on the page the slot came from.
        config().lastUsedPage = currentPage();
        // Written to disk on every change.
        LoadoutConfigManager.save();
    }

    /** Page number parsed from the currently-open loadout screen title, or -1 if none. */
    private static int currentPage() {
        Screen screen = Minecraft.getInstance().gui.screen();
        if (screen == null) return -1;
        Matcher m = LOADOUT_TITLE.matcher(screen.getTitle().getString());
        if (!m.matches()) return -1;
        try {
            // Can still fail on a digit run too long for an int.
            return Integer.parseInt(m.group(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static LoadoutConfig config() {
        return LoadoutConfigManager.CONFIG;
    }

    public static boolean isLoadoutScreen(Screen screen) {
        // Expects a non-null screen.
        return LOADOUT_TITLE.matcher(screen.getTitle().getString()).matches();
    }

    // ------------------------------------------------------------------
    // Bind handling
    // ------------------------------------------------------------------

    /**
     * Handles a key press while the loadout screen is open.
     *
     * @return {@code true} if the event was consumed,
     *         {@code false} to let vanilla handling proceed (e.g. ESC to close).
     */
    public static boolean handleKeyPress(int key) {
        // Checked before the cooldown so ESC and E always close the screen. A slot bound to either
        // key never fires.
        if (key == GLFW.GLFW_KEY_ESCAPE || key == GLFW.GLFW_KEY_E) return false;
        // Inside the cooldown the press goes to vanilla handling rather than being swallowed.
        if (System.currentTimeMillis() - lastClick < CLICK_COOLDOWN_MS) return false;
        LoadoutConfig cfg = config();
        // If two slots share a code, the lowest index wins.
        for (int i = 0; i < cfg.slotBindType.length; i++) {
            if (cfg.slotBindType[i] == 0 && cfg.slotBindCode[i] == key) {
                handleSlot(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a mouse button press while the loadout screen is open.
     *
     * <p>Left (0), right (1) and middle (2) click are excluded so vanilla handling proceeds for them.
     *
     * @return {@code true} if the event was consumed, {@code false} to let vanilla handling proceed.
     */
    public static boolean handleMouseClick(int button) {
        // Slots bound to these buttons can never fire from here.
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT || button == GLFW.GLFW_MOUSE_BUTTON_RIGHT || button == GLFW.GLFW_MOUSE_BUTTON_MIDDLE)
            return false;
        if (System.currentTimeMillis() - lastClick < CLICK_COOLDOWN_MS) return false;
        LoadoutConfig cfg = config();
        for (int i = 0; i < cfg.slotBindType.length; i++) {
            if (cfg.slotBindType[i] == 1 && cfg.slotBindCode[i] == button) {
                handleSlot(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Performs the actual pickup click for the given logical slot index (0–11).
     */
    private static void handleSlot(int index) {
        Integer slotId = SLOT_MAP.get(index);
        if (slotId == null) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;

        AbstractContainerMenu menu = player.containerMenu;
        // Keeps getSlot in range when the open menu has fewer slots.
        if (slotId >= menu.slots.size()) return;

        Slot slot = menu.getSlot(slotId);
        if (slot.getItem().isEmpty()) return;
        if (!isEquipable(slot.getItem())) return;

        // Button 0 with PICKUP sends the same left-click a player would make to equip.
        mc.gameMode.handleContainerInput(
                menu.containerId,
                slotId,
                0,
                ContainerInput.PICKUP,
                player
        );

        // Binds that bail out above never start the cooldown.
        lastClick = System.currentTimeMillis();
        // Stores the slot ID, so renderSlotHighlight can compare it against slot.index.
        setLastUsedSlot(slotId);

        if (config().equipSound) {
            mc.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.NOTE_BLOCK_PLING.value(), 1.0f));
        }
    }

    /**
     * Returns {@code true} if the item's lore contains {@code Left-click to equip!}
     * (case-insensitive), i.e. the slot holds a loadout that can currently be equipped.
     */
    private static boolean isEquipable(ItemStack stack) {
        // Items without lore get empty lore, so they are never equipable.
        ItemLore lore = stack.getOrDefault(DataComponents.LORE, ItemLore.EMPTY);
        for (Component line : lore.styledLines()) {
            // getString drops styling, so colour codes in the lore do not affect the match.
            if (line.getString().toLowerCase().contains("left-click to equip!")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders the "last used loadout" slot highlight on a loadout-screen slot, if enabled.
     */
    public static void renderSlotHighlight(GuiGraphicsExtractor guiGraphics, Slot slot) {
        if (slot.getItem().isEmpty()) return;

        if (config().highlightLastUsed
                && config().lastUsedSlotId == slot.index
                && config().lastUsedPage == currentPage()) {
            drawSlotHighlight(guiGraphics, slot.x, slot.y);
        }
    }

    /**
     * Human-readable name for the key/button assigned to a logical slot (0–11).
     */
    public static String bindDisplayName(int index) {
        return bindDisplayName(config(), index);
    }

    /** Same as {@link #bindDisplayName(int)} but reads from a specific (possibly rebound) config. */
    public static String bindDisplayName(LoadoutConfig cfg, int index) {
        // Any type other than 1 is shown as a keyboard key.
        InputConstants.Type type =
                cfg.slotBindType[index] == 1
                        ? InputConstants.Type.MOUSE
                        : InputConstants.Type.KEYSYM;
        return type.getOrCreate(cfg.slotBindCode[index]).getDisplayName().getString();
    }

    private static void drawSlotHighlight(GuiGraphicsExtractor context, int x, int y) {
        // Any alpha bits in the config are dropped. 0xFFD700 gives outline 0xFFFFD700 and fill
        // 0x80FFD700, about half opacity.
        int rgb = config().highlightColorRgb & 0x00FFFFFF;
        int outlineColor = 0xFF000000 | rgb;
        int fillColor    = 0x80000000 | rgb;

        String mode = config().highlightMode;
        // An unrecognised mode draws nothing.
        boolean drawFill    = "FILL".equals(mode) || "BOTH".equals(mode);
        boolean drawOutline = "OUTLINE".equals(mode) || "BOTH".equals(mode);

        if (drawFill) context.fill(x, y, x + 16, y + 16, fillColor);

        if (drawOutline) {
            // Four 1-pixel bars from x-1 to x+17 form an 18x18 ring around the 16x16 item.
            context.fill(x - 1, y - 1, x + 17, y, outlineColor);
            context.fill(x - 1, y + 16, x + 17, y + 17, outlineColor);
            context.fill(x - 1, y - 1, x, y + 17, outlineColor);
            context.fill(x + 16, y - 1, x + 17, y + 17, outlineColor);
        }
    }
}
