package com.belvetra;

public class LoadoutConfig {

    // Per-slot bind type: 0 = keyboard, 1 = mouse
    public int[] slotBindType = new int[12];

    // Per-slot bind code, GLFW key code for keyboard or mouse button index for mouse
    public int[] slotBindCode = new int[]{49, 50, 51, 52, 53, 54, 55, 56, 57, 48, 45, 61};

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
