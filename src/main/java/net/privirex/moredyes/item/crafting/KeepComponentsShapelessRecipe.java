/*
 * Wraps a shapeless recipe so its output keeps the data components of the input that matches the
 * first ingredient. Both codecs reuse the vanilla shapeless serializer and convert its recipe
 * through the copy constructor. The serializer getter returns the mod's registered type, so saved
 * recipes load back as this class.
 */
package net.privirex.moredyes.item.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1867;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;
import net.privirex.moredyes.registry.ModRecipes;

/**
 * Shapeless recipe whose result keeps the DataComponents carried by the input
 * matching the first ingredient.
 */
public class KeepComponentsShapelessRecipe extends class_1867 {
    public static final MapCodec<KeepComponentsShapelessRecipe> CODEC =
            class_1865.field_9031.method_53736()
                    .xmap(KeepComponentsShapelessRecipe::new, recipe -> recipe);
    public static final class_9139<class_9129, KeepComponentsShapelessRecipe> STREAM_CODEC =
            class_1865.field_9031.method_56104()
                    .method_56432(KeepComponentsShapelessRecipe::new, recipe -> recipe);

    public KeepComponentsShapelessRecipe(class_1867 base) {
        // Copies group, category, result (read with a null registry argument) and ingredients from
        // the decoded base recipe.
        super(base.method_8112(), base.method_45441(),
                base.method_8110(null), base.method_8117());
    }

    @Override
    public class_1799 method_17729(class_9694 input, class_7225.class_7874 registries) {
        class_1799 result = super.method_17729(input, registries);
        // Keep the components of the stack matching the first ingredient
        class_1856 source = method_8117().get(0);
        // The first non-empty stack that matches wins. With no match, the plain result is
        // returned. A recipe needs at least one ingredient, since get(0) is read.
        for (class_1799 stack : input.method_59989()) {
            if (!stack.method_7960() && source.method_8093(stack)) {
                // The matching stack is copied under the result's item and count, e.g. a named
                // input crafted into 4 results gives 4 named results.
                class_1799 kept = stack.method_56701(result.method_7909(), result.method_7947());
                kept.method_57366(result.method_57380());  // the result's own components are applied on top
                return kept;
            }
        }
        return result;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.KEEP_COMPONENTS_SHAPELESS;
    }
}
