/*
 * Copies a wolf's custom collar color onto its render state after the renderer fills that state.
 * It follows the cat renderer's steps through the same DyedCollarRenderState and DyedCollars
 * calls.
 */
package net.privirex.moredyes.mixin;

import net.minecraft.class_10085;
import net.minecraft.class_1493;
import net.minecraft.class_969;
import net.privirex.moredyes.client.DyedCollarRenderState;
import net.privirex.moredyes.entity.DyedCollars;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_969.class)
abstract class WolfRendererMixin {
    /**
     * Injecting at the tail writes the color after the method's own body has filled in the state.
     */
    @Inject(method = "method_62581(Lnet/minecraft/class_1493;Lnet/minecraft/class_10085;F)V", at = @At("TAIL"))
    private void moredyes$collarColor(class_1493 wolf, class_10085 state, float partialTicks, CallbackInfo ci) {
        ((DyedCollarRenderState) state).moredyes$setCollarColor(DyedCollars.getColor(wolf).orElse(null));
    }
}
