/*
 * Copies a cat's custom collar color onto its render state whenever the renderer's state-update
 * method runs. Drawing code can then read the color from the state instead of the entity. The cast
 * works only if the state object implements DyedCollarRenderState.
 */
package net.privirex.moredyes.mixin;

import net.minecraft.class_10008;
import net.minecraft.class_1451;
import net.minecraft.class_929;
import net.privirex.moredyes.client.DyedCollarRenderState;
import net.privirex.moredyes.entity.DyedCollars;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_929.class)
abstract class CatRendererMixin {
    @Inject(method = "method_62395(Lnet/minecraft/class_1451;Lnet/minecraft/class_10008;F)V", at = @At("TAIL"))
    private void moredyes$collarColor(class_1451 cat, class_10008 state, float partialTicks, CallbackInfo ci) {
        ((DyedCollarRenderState) state).moredyes$setCollarColor(DyedCollars.getColor(cat).orElse(null));
    }
}
