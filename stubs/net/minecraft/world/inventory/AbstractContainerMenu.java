// Stand-in for Minecraft's container menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public class AbstractContainerMenu {
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();

    /**
     * Takes only the id, no menu type.
     */
    public AbstractContainerMenu(int containerId) { this.containerId = containerId; }

    public Slot getSlot(int index) { return slots.get(index); }
}
