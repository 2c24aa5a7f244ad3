// Stand-in for Minecraft's item stack: its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponents;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();
    public final Map<DataComponents.Type<?>, Object> components = new HashMap<>();

    /**
     * Empty only by identity with EMPTY, never by count.
     */
    public boolean isEmpty() { return this == EMPTY; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponents.Type<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
}
