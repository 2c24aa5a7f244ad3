// Stand-in for Minecraft's sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvents;

public record SimpleSoundInstance(SoundEvents.SoundEvent event, float pitch) {
    /**
     * Keeps only event and pitch; no volume or position.
     */
    public static SimpleSoundInstance forUI(SoundEvents.SoundEvent event, float pitch) { return new SimpleSoundInstance(event, pitch); }
}
