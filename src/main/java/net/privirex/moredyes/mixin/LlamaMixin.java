/*
 * Adds a carpet colour field to the llama class, exposed through the getter and setter of
 * LlamaCarpets.Carpet. It also runs LlamaCarpets.changed at the end of each
 * updateContainerEquipment call.
 */
package net.privirex.moredyes.mixin;

import net.minecraft.class_1501;
import net.privirex.moredyes.entity.LlamaCarpets;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Carries the carpet colour on the llama and notices carpet swaps after
 * {@code updateContainerEquipment}.
 */
@Mixin(class_1501.class)
public abstract class LlamaMixin implements LlamaCarpets.Carpet {

    @Unique
    private int moredyes$carpet = -1;

    @Override
    public int moredyes$getCarpet() {
        return moredyes$carpet;
    }

    @Override
    public void moredyes$setCarpet(int color) {
        this.moredyes$carpet = color;
    }

    @Inject(method = "updateContainerEquipment", at = @At("TAIL"))
    private void moredyes$carpetChanged(CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a subtype of class_1501 at
        // compile time; at run time this is the llama.
        LlamaCarpets.changed((class_1501) (Object) this);
    }
}
