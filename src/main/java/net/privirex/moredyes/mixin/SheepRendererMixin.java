/*
 * Copies a sheep's custom dye color onto its render state at the end of the renderer's
 * state-update method. Rendering can then read the color from the state rather than from the sheep
 * itself.
 */
package net.privirex.moredyes.mixin;

import net.minecraft.class_10063;
import net.minecraft.class_1472;
import net.minecraft.class_941;
import net.privirex.moredyes.client.DyedSheepRenderState;
import net.privirex.moredyes.entity.DyedSheep;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_941.class)
abstract class SheepRendererMixin {
    @Inject(method = "method_62522(Lnet/minecraft/class_1472;Lnet/minecraft/class_10063;F)V", at = @At("TAIL"))
    private void moredyes$color(class_1472 sheep, class_10063 state, float partialTicks, CallbackInfo ci) {
        ((DyedSheepRenderState) state).moredyes$setColor(DyedSheep.getColor(sheep).orElse(null));
    }
}
