// Stand-in for Minecraft 1.12.2's ShapelessRecipes: every ingredient matched by exactly one grid stack.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final String group;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipes(String group, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.group = group;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public String func_193358_e() {
        return group;
    }

    @Override
    public ItemStack func_77571_b() {
        return result;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return ingredients;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            if (!inv.func_70301_a(i).func_190926_b()) {
                stacks.add(inv.func_70301_a(i));
            }
        }
        return stacks.size() == ingredients.size() && assign(stacks, 0, new boolean[ingredients.size()]);
    }

    // Tries every way to give stack i and the ones after it an unused ingredient.
    private boolean assign(List<ItemStack> stacks, int i, boolean[] used) {
        if (i == stacks.size()) {
            return true;
        }
        for (int j = 0; j < ingredients.size(); j++) {
            if (!used[j] && ingredients.get(j).apply(stacks.get(i))) {
                used[j] = true;
                if (assign(stacks, i + 1, used)) {
                    return true;
                }
                used[j] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return result.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width * height >= ingredients.size();
    }
}
