// Stand-in for Minecraft's container click type.
package net.minecraft.world.inventory;

public enum ContainerInput { PICKUP }
