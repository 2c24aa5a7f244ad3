package com.belvetra;

import org.lwjgl.glfw.GLFW;

public class LoadoutConfig {

    // Per-slot bind type: 0 = keyboard, 1 = mouse
    public int[] slotBindType = new int[12];

    // Per-slot bind code, GLFW key code for keyboard or mouse button index for mouse
    public int[] slotBindCode = new int[]{GLFW.GLFW_KEY_1, GLFW.GLFW_KEY_2, GLFW.GLFW_KEY_3, GLFW.GLFW_KEY_4,
            GLFW.GLFW_KEY_5, GLFW.GLFW_KEY_6, GLFW.GLFW_KEY_7, GLFW.GLFW_KEY_8,
            GLFW.GLFW_KEY_9, GLFW.GLFW_KEY_0, GLFW.GLFW_KEY_MINUS, GLFW.GLFW_KEY_EQUAL};

    public String highlightMode = "OUTLINE";

    public int highlightColorRgb = 0xFFD700;

    public boolean highlightLastUsed = true;

    public boolean equipSound = false;

    public boolean hideEquipMessage = false;

    /**
     * -1 means nothing recorded yet.
     */
    public int lastUsedSlotId = -1;

    public int lastUsedPage = -1;
}
