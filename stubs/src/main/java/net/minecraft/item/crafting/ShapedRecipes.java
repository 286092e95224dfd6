// Stand-in for Minecraft 1.12.2's ShapedRecipes: a pattern matched at any offset, plain or mirrored.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    public final NonNullList<Ingredient> field_77574_d;
    private final ItemStack result;
    private final String group;

    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.group = group;
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = ingredients;
        this.result = result;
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
        return field_77574_d;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width >= field_77576_b && height >= field_77577_c;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        for (int x = 0; x <= inv.func_174922_i() - field_77576_b; x++) {
            for (int y = 0; y <= inv.func_174923_h() - field_77577_c; y++) {
                if (matches(inv, x, y, true) || matches(inv, x, y, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Every grid cell must fit the pattern cell over it, or be empty outside the pattern.
    private boolean matches(InventoryCrafting inv, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < inv.func_174922_i(); x++) {
            for (int y = 0; y < inv.func_174923_h(); y++) {
                int px = x - dx;
                int py = y - dy;
                Ingredient wanted = Ingredient.field_193370_a;
                if (px >= 0 && py >= 0 && px < field_77576_b && py < field_77577_c) {
                    int column = mirrored ? field_77576_b - px - 1 : px;
                    wanted = field_77574_d.get(column + py * field_77576_b);
                }
                if (!wanted.apply(inv.func_70463_b(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return result.func_77946_l();
    }
}
