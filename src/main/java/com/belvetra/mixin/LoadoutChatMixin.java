package com.belvetra.mixin;

import com.belvetra.LoadoutConfigManager;

import java.util.regex.Pattern;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatComponent.class)
public abstract class LoadoutChatMixin {

    // System message sent when a loadout is equipped, e.g. "You equipped Loadout 1!"
    private static final Pattern EQUIP_MESSAGE = Pattern.compile(
        "^You equipped Loadout \\d+!$",
        Pattern.CASE_INSENSITIVE
    );

    /**
     * Cancels the "You equipped Loadout N!" system message so it never reaches the
     * player's chat, when hiding it is enabled in the config.
     */
    @Inject(method = "addServerSystemMessage", at = @At("HEAD"), cancellable = true)
    private void belvetra$onAddServerSystemMessage(Component message, CallbackInfo ci) {
        // Read on every message, so toggling the option takes effect at once.
        if (!LoadoutConfigManager.CONFIG.hideEquipMessage) return;

        // Surrounding whitespace is trimmed first. Cancelling at HEAD skips the rest of the method
        // for this message.
        if (EQUIP_MESSAGE.matcher(message.getString().trim()).matches()) {
            ci.cancel();
        }
    }
}
