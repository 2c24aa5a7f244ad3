// Stand-in for Minecraft's item data components.
package net.minecraft.core.component;

import net.minecraft.world.item.component.ItemLore;

public class DataComponents {
    public static final Type<ItemLore> LORE = new Type<>();

    public static class Type<T> {}
}
