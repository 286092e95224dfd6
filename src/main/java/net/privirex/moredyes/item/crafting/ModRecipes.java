/*
 * Registers the keep-NBT and bed recipe serialisers in the same registry, under
 * moredyes:crafting_shapeless_keep_nbt and moredyes:crafting_bed.
 */
package net.privirex.moredyes.item.crafting;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Registers the mod's custom recipe serialisers.
 */
public final class ModRecipes {

    private ModRecipes() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41189,
                new class_2960("moredyes", KeepNbtShapelessRecipe.ID),
                KeepNbtShapelessRecipe.SERIALIZER);
        class_2378.method_10230(class_7923.field_41189,
                new class_2960("moredyes", "crafting_bed"),
                BedRecipe.SERIALIZER);
    }
}
