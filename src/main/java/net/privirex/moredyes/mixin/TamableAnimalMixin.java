/*
 * Adds a collar colour to tamable animals as an index into ColorStrings.ALL, with -1 for none, and
 * keeps it in their save data. Saving writes the colour's string, and loading searches
 * ColorStrings.ALL for that string to recover the index.
 */
package net.privirex.moredyes.mixin;

import net.minecraft.class_1321;
import net.minecraft.class_2487;
import net.privirex.moredyes.entity.DyedCollars;
import net.privirex.moredyes.reference.ColorStrings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Carries the collar colour on tamable animals and persists it in their save data.
 */
@Mixin(class_1321.class)
public abstract class TamableAnimalMixin implements DyedCollars.Collar {

    @Unique
    private static final String KEY = "moredyes:collar";

    @Unique
    private int moredyes$collar = -1;

    @Override
    public int moredyes$getCollar() {
        return moredyes$collar;
    }

    @Override
    public void moredyes$setCollar(int color) {
        this.moredyes$collar = color;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void moredyes$save(class_2487 tag, CallbackInfo ci) {
        if (moredyes$collar >= 0) {
            tag.method_10582(KEY, ColorStrings.ALL[moredyes$collar]);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void moredyes$load(class_2487 tag, CallbackInfo ci) {
        // Resetting first means that a missing key or an unknown string loads as no collar.
        // Because the loop has no break, the last equal entry wins.
        this.moredyes$collar = -1;
        String hex = tag.method_10558(KEY);
        for (int i = 0; i < ColorStrings.ALL.length; i++) {
            if (ColorStrings.ALL[i].equals(hex)) {
                this.moredyes$collar = i;
            }
        }
    }
}
