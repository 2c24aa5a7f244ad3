// Stand-in for Minecraft's GUI drawing: prints each filled rectangle.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("[fill] %d,%d %d,%d %08X%n", x1, y1, x2, y2, color);
    }
}
