/*
 * Runs at the end of addPairing and, depending on the type of the tracked entity, hands that
 * entity and the newly pairing player to the sheep, llama or collar helper.
 */
package net.privirex.moredyes.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_1472;
import net.minecraft.class_1501;
import net.minecraft.class_3222;
import net.minecraft.class_3231;
import net.privirex.moredyes.entity.DyedCollars;
import net.privirex.moredyes.entity.DyedSheep;
import net.privirex.moredyes.entity.LlamaCarpets;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When a player starts tracking a sheep, a llama or a collared tamable animal,
 * sends that player the entity's colour.
 */
@Mixin(class_3231.class)
public abstract class ServerEntityMixin {

    @Shadow
    @Final
    private class_1297 field_14049;

    @Inject(method = "addPairing", at = @At("TAIL"))
    private void moredyes$startedSeeing(class_3222 player, CallbackInfo ci) {
        // The checks form an else-if chain, so only the first matching type is handled: sheep,
        // then llama, then tamable.
        if (this.field_14049 instanceof class_1472 sheep) {
            DyedSheep.startedSeeing(sheep, player);
        } else if (this.field_14049 instanceof class_1501 llama) {
            // Llamas are passed on whatever they wear, and LlamaCarpets decides whether anything
            // is sent.
            LlamaCarpets.startedSeeing(llama, player);
        } else if (this.field_14049 instanceof class_1321 tamable && DyedCollars.hasCollar(tamable)) {
            DyedCollars.startedSeeing(tamable, player);
        }
    }
}
