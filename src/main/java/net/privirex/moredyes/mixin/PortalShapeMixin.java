package net.privirex.moredyes.mixin;

import net.minecraft.class_2424;
import net.minecraft.class_4970;
import net.privirex.moredyes.block.Kind;
import net.privirex.moredyes.registry.ModBlocks;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Dyed obsidian as a Nether-portal frame material.
 *
 * Portal shapes validate their frame through a static predicate; it is
 * replaced with one that also accepts the obsidian kind. The vanilla predicate
 * is OR-ed in, so everything it accepted still counts.
 */
@Mixin(class_2424.class)
abstract class PortalShapeMixin {

    @Shadow
    @Final
    @Mutable
    private static class_4970.class_4973 field_25883;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void moredyes$dyedObsidianFrame(CallbackInfo ci) {
        // Captured in a local so the new lambda calls the old predicate. Reading the field inside
        // the lambda would call itself.
        class_4970.class_4973 vanilla = field_25883;
        field_25883 = (state, level, pos) ->
                vanilla.test(state, level, pos) || ModBlocks.isKind(state, Kind.OBSIDIAN);
    }
}
