// Stand-in for Minecraft's item lore.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.network.chat.Component;

public record ItemLore(List<Component> styledLines) {
    public static final ItemLore EMPTY = new ItemLore(List.of());
}
