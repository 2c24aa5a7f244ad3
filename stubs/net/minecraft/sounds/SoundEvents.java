// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * A plain record here, not the game's generic Holder.
     */
    public static final Holder NOTE_BLOCK_PLING = new Holder(new SoundEvent("minecraft:block.note_block.pling"));

    public record Holder(SoundEvent value) {}

    public record SoundEvent(String location) {}
}
