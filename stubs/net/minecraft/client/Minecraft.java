// Stand-in for Minecraft's client: runs the client entrypoints, then plays one action a line from standard input.
package net.minecraft.client;

import java.util.List;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.impl.launch.WeavingClassLoader;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public final LocalPlayer player = new LocalPlayer();
    public final GameMode gameMode = new GameMode();

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Returns a new manager each call that only prints the sound; the game keeps one manager that
     * plays it.
     */
    public SoundManager getSoundManager() { return new SoundManager(); }

    /**
     * The game has no such main: this one runs the classes in CLIENT_ENTRYPOINTS, then plays one
     * action per input line and fires END_CLIENT_TICK after each.
     */
    public static void main(String[] args) throws Exception {
        for (String entrypoint : WeavingClassLoader.CLIENT_ENTRYPOINTS)
            ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            INSTANCE.play(in.nextLine());
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(INSTANCE));
        }
    }

    private void play(String line) {
        String[] words = line.split(" ", 3);
        AbstractContainerScreen screen = gui.screen;
        switch (words[0]) {
            case "key" -> {
                int key = Integer.parseInt(words[1]);
                if (screen != null) screen.keyPressed(new KeyEvent(key));
                else for (KeyMapping mapping : KeyMappingHelper.MAPPINGS) if (mapping.key == key) mapping.clicks++;
            }
            case "click" -> {
                Slot slot = screen.menu.getSlot(Integer.parseInt(words[1]));
                screen.mouseMoved(slot.x + 8, slot.y + 8);
                screen.mouseClicked(new MouseButtonEvent(Integer.parseInt(words[2])), false);
            }
            case "bind" -> KeyMappingHelper.MAPPINGS.stream().filter(m -> m.name.equals(words[1])).forEach(m -> m.key = Integer.parseInt(words[2]));
            case "open" -> {
                player.containerMenu = new AbstractContainerMenu(1);
                for (int i = 0; i < 54; i++) player.containerMenu.slots.add(new Slot(i, 8 + 18 * (i % 9), 18 + 18 * (i / 9)));
                gui.screen = new AbstractContainerScreen(player.containerMenu, Component.literal(line.substring(5)));
            }
            case "item" -> {
                ItemStack stack = new ItemStack();
                stack.components.put(DataComponents.LORE, new ItemLore(List.of(Component.literal(words[2]))));
                screen.menu.getSlot(Integer.parseInt(words[1])).item = stack;
            }
            case "chat" -> gui.chat.addServerSystemMessage(Component.literal(line.substring(5)));
            case "render" -> screen.menu.slots.forEach(slot -> screen.renderSlot(new GuiGraphicsExtractor(), slot));
            default -> {
                if (line.startsWith("/")) player.connection.sendCommand(line.substring(1));
            }
        }
    }

    public static class Gui {
        AbstractContainerScreen screen;
        final ChatComponent chat = new ChatComponent();

        public Screen screen() { return screen; }

        public ChatComponent getChat() { return chat; }
    }

    public static class GameMode {
        /**
         * Only prints the click; the game sends it to the server and updates the slots.
         */
        public void handleContainerInput(int containerId, int slotId, int button, ContainerInput input, LocalPlayer player) {
            System.out.println("[server] container " + containerId + " slot " + slotId + " button " + button + " " + input);
        }
    }

    public static class SoundManager {
        public void play(SimpleSoundInstance sound) { System.out.println("[sound] " + sound.event().location()); }
    }
}
