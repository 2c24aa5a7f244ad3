// Stand-in for Minecraft's input constants: a key is named by its character, a mouse button as "Button N".
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public static final Key UNKNOWN = new Key(Type.KEYSYM, -1);

    public enum Type {
        KEYSYM, MOUSE;

        public Key getOrCreate(int code) { return new Key(this, code); }
    }

    public record Key(Type type, int getValue) {
        public Component getDisplayName() {
            return Component.literal(type == Type.MOUSE ? "Button " + (getValue + 1) : String.valueOf((char) getValue));
        }
    }
}
