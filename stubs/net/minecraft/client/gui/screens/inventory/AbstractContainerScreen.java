// Stand-in for Minecraft's container screen: it knows the slot under the pointer.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class AbstractContainerScreen extends Screen {
    public final AbstractContainerMenu menu;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(AbstractContainerMenu menu, Component title) {
        super(title);
        this.menu = menu;
    }

    /**
     * Does nothing and returns false, unlike the game, which handles the key.
     */
    public boolean keyPressed(KeyEvent event) { return false; }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }

    public void mouseMoved(double x, double y) {
        hoveredSlot = menu.slots.stream().filter(s -> x >= s.x && x < s.x + 16 && y >= s.y && y < s.y + 16).findFirst().orElse(null);
    }

    public void renderSlot(GuiGraphicsExtractor graphics, Slot slot) {}
}
