package net.privirex.moredyes.recipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * A shapeless recipe of a box and a dye whose result copies the NBT of the first stack matching
 * the box, with the result's own NBT merged on top.
 */
public class KeepNbtShapelessRecipe extends ShapelessRecipes {

    public KeepNbtShapelessRecipe(ResourceLocation group, ItemStack result, Ingredient box, ItemStack dye) {
        super(group.toString(), result, NonNullList.func_193580_a(Ingredient.field_193370_a, box, Ingredient.func_193369_a(dye)));
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack result = super.func_77572_b(inv);
        Ingredient source = func_192400_c().get(0);
        // Slots are scanned in order; the first match supplies the NBT, even when it has none.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (!stack.func_190926_b() && source.apply(stack)) {
                if (stack.func_77978_p() != null) {
                    NBTTagCompound tag = stack.func_77978_p().func_74737_b();
                    // On a clash the result's value wins.
                    if (result.func_77978_p() != null) tag.func_179237_a(result.func_77978_p());
                    result.func_77982_d(tag);
                }
                break;
            }
        }
        return result;
    }
}
