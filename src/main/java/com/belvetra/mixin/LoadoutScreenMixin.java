/*
 * Hooks every container screen's key presses, mouse clicks and slot drawing, and passes them to
 * BelveTraHandler only when it judges the screen a loadout screen; other screens behave as before.
 */
package com.belvetra.mixin;

import com.belvetra.BelveTraHandler;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class LoadoutScreenMixin {

    @Shadow
    protected Slot hoveredSlot;

    private boolean belvetra$isLoadoutScreen() {
        return BelveTraHandler.isLoadoutScreen((Screen) (Object) this);
    }

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void belvetra$onKeyPressed(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value cancels the screen's own keyPressed and reports the key as
        // handled.
        if (belvetra$isLoadoutScreen() && BelveTraHandler.handleKeyPress(event.key())) cir.setReturnValue(true);
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void belvetra$onMouseClicked(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        if (!belvetra$isLoadoutScreen()) return;
        // Runs before the handler decides, so the click is tracked even when it is then cancelled;
        // hoveredSlot is null if no slot is under the pointer.
        BelveTraHandler.trackManualClick(hoveredSlot, event.button());
        if (BelveTraHandler.handleMouseClick(event.button())) cir.setReturnValue(true);
    }

    @Inject(method = "renderSlot", at = @At("TAIL"))
    private void belvetra$onRenderSlot(GuiGraphicsExtractor graphics, Slot slot, CallbackInfo ci) {
        // At TAIL, after the slot is drawn, so the highlight lands on top.
        if (belvetra$isLoadoutScreen()) BelveTraHandler.renderSlotHighlight(graphics, slot);
    }
}
