/*
 * Exposes Cat's collar-colour setter through a Mixin invoker, so code outside the class can set a
 * cat's collar dye.
 */
package net.privirex.moredyes.mixin;

import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.item.DyeColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Cat.class)
public interface CatAccessor {
    @Invoker("setCollarColor")
    void moredyes$setCollarColor(DyeColor color);
}
