/*
 * Replaces the results of the manager's two listing methods with the filtered copies
 * FilteredResources returns, passing the manager itself so the filter can key its per-manager work
 * on it.
 */
package net.privirex.moredyes.mixin;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.privirex.moredyes.toggle.FilteredResources;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Keeps the files of blocks behind turned-off dyes from ever reaching the game. */
@Mixin(MultiPackResourceManager.class)
abstract class MultiPackResourceManagerMixin {
    /**
     * Runs at each return with cancellable set, which lets setReturnValue swap in a new map for
     * the one the method built; the selector goes unused but must match the target's parameters.
     */
    @Inject(method = "listResources", at = @At("RETURN"), cancellable = true)
    private void moredyes$filterResources(String directory, ResourceManager.Selector filter,
                                          CallbackInfoReturnable<Map<Identifier, Resource>> info) {
        info.setReturnValue(FilteredResources.filter((ResourceManager) (Object) this, directory, info.getReturnValue()));
    }

    /**
     * Same hook for the stacked listing, where each id maps to every pack's copy of that file.
     */
    @Inject(method = "listResourceStacks", at = @At("RETURN"), cancellable = true)
    private void moredyes$filterStacks(String directory, ResourceManager.Selector filter,
                                       CallbackInfoReturnable<Map<Identifier, List<Resource>>> info) {
        info.setReturnValue(FilteredResources.filterStacks((ResourceManager) (Object) this, directory, info.getReturnValue()));
    }
}
