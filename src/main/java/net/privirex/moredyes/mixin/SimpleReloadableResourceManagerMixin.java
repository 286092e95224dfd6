/*
 * Hooks the return of three lookups on SimpleReloadableResourceManager and passes each result
 * through FilteredResources before the caller receives it. Each injection names two methods so it
 * matches whichever name the target has at runtime. require = 1 makes Mixin raise an error if an
 * injection finds no target. Listing passes the manager itself and the searched path along with
 * the collection, while the single and multiple lookups pass only the location.
 */
package net.privirex.moredyes.mixin;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;
import net.privirex.moredyes.toggle.FilteredResources;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SimpleReloadableResourceManager.class)
abstract class SimpleReloadableResourceManagerMixin {
   
   @Inject(method = {"getAllResourceLocations", "func_199003_a"}, at = @At("RETURN"), cancellable = true, remap = false, require = 1)
   private void moredyes$filterList(String path, Predicate<String> filter, CallbackInfoReturnable<Collection<ResourceLocation>> cir) {
      // The cast is needed because the mixin class does not itself implement the manager
      // interface; at runtime this is the manager instance.
      cir.setReturnValue(FilteredResources.filterList((IResourceManager)this, path, cir.getReturnValue()));
   }
   
   @Inject(method = {"getResource", "func_199002_a"}, at = @At("RETURN"), cancellable = true, remap = false, require = 1)
   private void moredyes$filterResource(ResourceLocation location, CallbackInfoReturnable<IResource> cir) throws IOException {
      IResource resource = FilteredResources.filter(location, cir.getReturnValue());
      // A filtered-out resource is reported as missing
      if (resource == null){
         throw new FileNotFoundException(location.toString());
      }
      cir.setReturnValue(resource);
   }
   
   @Inject(method = {"getAllResources", "func_199004_b"}, at = @At("RETURN"), cancellable = true, remap = false, require = 1)
   private void moredyes$filterResources(ResourceLocation location, CallbackInfoReturnable<List<IResource>> cir) {
      cir.setReturnValue(FilteredResources.filter(location, cir.getReturnValue()));
   }
}
