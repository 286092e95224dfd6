/*
 * Copy of a shaped recipe that refuses to match whenever any recipe in preferred also matches the
 * same grid, so those recipes win. It keeps the original's group, size, ingredients, output and
 * registry name.
 */
package net.privirex.moredyes.recipe;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.world.World;

/**
 * Don't let ShapedRecipes match before other recipes
 */
public class GuardedShapedRecipe extends ShapedRecipes {

    private final List<IRecipe> preferred;

    public GuardedShapedRecipe(ShapedRecipes original, List<IRecipe> preferred) {
        // Rebuilt from the original's group, width, height, ingredients and output so it matches
        // the same grids.
        super(original.func_193358_e(), original.field_77576_b, original.field_77577_c, original.field_77574_d, original.func_77571_b());
        this.preferred = preferred;
        setRegistryName(original.getRegistryName());
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        if (!super.func_77569_a(inv, world)) {
            return false;
        }
        // Checked only after the own pattern matches; any single preferred match is a veto,
        // whatever its place in the list.
        for (IRecipe recipe : preferred) {
            if (recipe.func_77569_a(inv, world)) {
                return false;
            }
        }
        return true;
    }
}
